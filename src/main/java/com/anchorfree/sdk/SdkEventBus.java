package com.anchorfree.sdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.support.EventListener;
import logging.Logger;

/**
 * The SDK's event bus: post hands an event to every registered listener, on the posting thread; a
 * failing listener is logged and the others still get the event.
 */
public class SdkEventBus {
    /**
     * One logger for the whole bus, so every listener failure shows under "EventBus".
     */
    private static final Logger LOG = new Logger("EventBus");
    public final Context context;
    /**
     * The copy-on-write list lets a listener register or unregister during post; that post keeps
     * iterating the snapshot it started with.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public SdkEventBus(Context context) {
        this.context = context;
    }

    public void register(EventListener listener) {
        listeners.add(listener);
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(Object event) {
        for (EventListener listener : listeners) {
            try {
                listener.onEvent(event);
            } catch (Throwable e) {
                LOG.error(e, "listener failed on %s", event);
            }
        }
    }
}
