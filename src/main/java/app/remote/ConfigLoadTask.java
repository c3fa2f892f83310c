/*
 * Runs on the service executor after a client registers. It parses the client's config JSON and
 * merges its settings into the global settings stored under a shared preference key. If no session
 * exists yet for the service id, it instantiates the listed listeners and receivers and records a
 * new session. The sessions map is locked for each read and write, since SendExtrasTask copies it
 * under the same lock. It always ends by posting a DispatchRunnable to the callback executor.
 */
package app.remote;

import com.anchorfree.sdk.PrefsStore;
import com.anchorfree.sdk.PrefsStoreImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dispatch.DispatchRunnable;
import events.EventListener;
import http.TransportConnectTask;
import instantiation.ClassSpec;
import instantiation.InstantiationFailedException;
import com.google.gson.Gson;
import network.ClientSetup;
import reflect.TypeWrapper;
import tracking.EventTracker;
import tracking.TrackerSettings;

public final class ConfigLoadTask implements Runnable {
    public final UcrService service;

    public final String configKey;

    public final String serviceId;

    public ConfigLoadTask(UcrService service, String configKey, String serviceId) {
        this.service = service;
        this.configKey = configKey;
        this.serviceId = serviceId;
    }

    @Override
    public final void run() {
        // The JSON here is what UcrClient serialized from its ServiceConfig and passed as the
        // second argument of registerConfig.
        Object parsed = this.service.gson.fromJson(this.configKey, ServiceConfig.class);
        ServiceConfig config = TypeWrapper.wrap(ServiceConfig.class).cast(parsed);
        PrefsStore store = this.service.settingsStore;
        Map<String, String> settings = config.settings;
        try {
            TrackerSettings.Global globalSettings = new Gson().fromJson(
                store.e("ucr:settings:global", ""), TrackerSettings.Global.class);
            // A null parse result starts the merge from an empty map.
            if (globalSettings == null) {
                globalSettings = new TrackerSettings.Global(new HashMap<>());
            }
            // Config values overwrite stored ones: stored {a:1} merged with {a:2, b:3} gives {a:2,
            // b:3}.
            globalSettings.getValues().putAll(settings);
            PrefsStore.Editor editor = store.c();
            String json = new Gson().toJson(globalSettings);
            PrefsStoreImpl.EditorImpl prefsEditor = (PrefsStoreImpl.EditorImpl) editor;
            prefsEditor.c("ucr:settings:global", json);
            prefsEditor.a();
        } catch (Throwable e) {
            // Stored settings could not be merged: reset them to an empty map.
            PrefsStore.Editor editor = store.c();
            String json = new Gson().toJson(new HashMap<>());
            PrefsStoreImpl.EditorImpl prefsEditor = (PrefsStoreImpl.EditorImpl) editor;
            prefsEditor.c("ucr:settings:global", json);
            prefsEditor.a();
        }
        UcrService.Session session;
        synchronized (this.service.sessions) {
            session = this.service.sessions.get(this.serviceId);
        }
        // An existing session is kept as it is, so registering the same id again merges settings
        // but does not rebuild listeners or receivers.
        if (session == null) {
            ArrayList<EventTracker> receivers = new ArrayList<>();
            ArrayList<EventListener> listeners = new ArrayList<>();
            for (ClassSpec spec : config.listeners) {
                try {
                    listeners.add((EventListener) this.service.instantiator.create(spec));
                } catch (Throwable e) {
                    UcrService.LOG.warning(e);
                }
            }
            for (ClassSpec spec : config.receivers) {
                try {
                    EventTracker tracker = (EventTracker) this.service.instantiator.create(spec);
                    TransportConnectTask.Builder builder = new TransportConnectTask.Builder();
                    ClientSetup.configure(builder);
                    // Each tracker finds its own string in headers by its key; a missing entry
                    // passes null.
                    String trackerConfig = config.headers.get(tracker.getKey());
                    // Each tracker gets its own TransportConnectTask built from a fresh,
                    // configured builder.
                    tracker.init(this.service.context, this.serviceId, this.service.remoteStorage, trackerConfig, new TransportConnectTask(builder));
                    receivers.add(tracker);
                } catch (InstantiationFailedException | RuntimeException e) {
                    UcrService.LOG.warning(e);
                }
            }
            UcrService.Session newSession = new UcrService.Session(this.serviceId, config, receivers, listeners);
            synchronized (this.service.sessions) {
                this.service.sessions.put(this.serviceId, newSession);
            }
        }
        this.service.callbackExecutor.execute(new DispatchRunnable(this.service, 1));
    }
}
