/*
 * Binder implementation on the service side. Each incoming call is queued as a task on the main
 * executor: registerConfig as a ConfigLoadTask and sendEvent as a SendExtrasTask, so the binder
 * thread returns at once. The tasks share the settings store, the sessions map keyed by service
 * id, the instantiator and the default listener built here over remoteStorage. The end of config
 * loading is signalled on the separate callback executor.
 */
package app.remote;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.sdk.PrefsStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import events.BundleSender;
import events.DefaultEventListener;
import events.EventListener;
import instantiation.ClassFactory;
import ipc.IResultCallback;
import ipc.IUcrService;
import com.google.gson.Gson;
import logging.Logger;
import tracking.EventTracker;

public class UcrService extends IUcrService.Stub {

    public static final Logger LOG = new Logger("UCRService");

    /**
     * Per-service listeners and receivers; the config argument is not stored.
     */
    public static class Session {

        public final List<EventListener> listeners;

        public final String key;

        public final List<EventTracker> receivers;

        public Session(String key, ServiceConfig config, List<EventTracker> receivers, List<EventListener> listeners) {
            this.key = key;
            this.receivers = receivers;
            this.listeners = listeners;
        }
    }

    public final EventListener defaultCallback;

    public final PrefsStore settingsStore;

    public final BundleSender bundleSender;

    public final Context context;

    public final ClassFactory instantiator;

    public final Gson gson;

    public final RemoteStorage remoteStorage;

    public final Executor executor;

    public final Executor callbackExecutor;

    /**
     * Tasks synchronize on this map itself whenever they read or change it.
     */
    public final Map<String, Session> sessions = new HashMap<>();

    public UcrService(Context context, PrefsStore settingsStore, BundleSender bundleSender, RemoteStorage remoteStorage, ClassFactory instantiator, Executor executor, Executor callbackExecutor) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.instantiator = instantiator;
        this.callbackExecutor = callbackExecutor;
        this.gson = new Gson();
        this.bundleSender = bundleSender;
        this.remoteStorage = remoteStorage;
        this.executor = executor;
        this.defaultCallback = new DefaultEventListener(remoteStorage);
    }

    @Override
    public void sendEvent(String eventName, Bundle arguments, String eventCategory, String eventId, int eventTimeMillis, IResultCallback result) {
        // eventTimeMillis is not passed on to the task.
        this.executor.execute(new SendExtrasTask(this, arguments, result, eventName, eventCategory, eventId));
    }

    @Override
    public void registerConfig(String serviceId, String configKey) {
        // The constructor takes the config before the id, the reverse of this method's order.
        this.executor.execute(new ConfigLoadTask(this, configKey, serviceId));
    }
}
