/*
 * Handles one incoming event on the service executor. It copies the extras and overlays the stored
 * global settings as strings. The same bundle then goes in turn to every session's listeners, the
 * default listener, the caller's remote callback and finally a BundleSender upload task. Because
 * listeners run first, any changes they make to the bundle reach both the reply and the upload.
 */
package app.remote;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import events.BundleSender;
import events.EventListener;
import ipc.IResultCallback;
import com.google.gson.Gson;
import tracking.TrackerSettings;

public final class SendExtrasTask implements Runnable {
    public final UcrService service;

    public final Bundle extras;

    public final IResultCallback callback;

    public final String eventCategory;

    public final String eventId;

    public final String eventName;

    public SendExtrasTask(
        UcrService service,
        Bundle extras,
        IResultCallback callback,
        String eventName,
        String eventCategory,
        String eventId) {
        this.service = service;
        this.extras = extras;
        this.callback = callback;
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.eventId = eventId;
    }

    @Override
    public final void run() {
        // The copy keeps the caller's extras unchanged by the putString calls below.
        Bundle bundle = new Bundle(this.extras);
        TrackerSettings.Global globalSettings = new Gson().fromJson(
            this.service.settingsStore.e("ucr:settings:global", ""), TrackerSettings.Global.class);
        HashMap<String, String> globalValues = new HashMap<>();
        if (globalSettings != null) {
            Map<String, String> values = globalSettings.getValues();
            if (values != null) {
                globalValues.putAll(values);
            }
        }
        // Global values win over extras with the same key: extras {a:x} with global {a:y} yields
        // a=y.
        for (String key : globalValues.keySet()) {
            bundle.putString(key, globalValues.get(key));
        }
        HashMap<String, UcrService.Session> sessions;
        synchronized (this.service.sessions) {
            // Works on a snapshot so listeners run without holding the lock while ConfigLoadTask
            // may add sessions.
            sessions = new HashMap<>(this.service.sessions);
        }
        for (String key : sessions.keySet()) {
            UcrService.Session session = sessions.get(key);
            if (session != null) {
                for (EventListener listener : session.listeners) {
                    listener.onEvent(this.service.context, bundle);
                }
            }
        }
        this.service.defaultCallback.onEvent(this.service.context, bundle);
        try {
            this.callback.onResponse(bundle);
        } catch (RemoteException e) {
            UcrService.LOG.error(e, "");
        }
        BundleSender bundleSender = this.service.bundleSender;
        // The inner task is bound to this sender and runs on the sender's own executor.
        BundleSender.SendTask sendTask = bundleSender.new SendTask(bundle, this.eventName, this.eventCategory, this.eventId);
        bundleSender.executor.execute(sendTask);
    }
}
