package com.pesonal.adsdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import i1.f_2;
import i1.j_2;

/**
 * Passes process lifecycle events to MyApplication; ON_START goes to onMoveToForeground and
 * ON_STOP to onAppBackgrounded, and other events are ignored.
 */
public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication mReceiver;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(f_2 owner, Lifecycle.Event event,
                            boolean onAny, j_2 logger) {
        boolean hasLogger = logger != null;
        // ON_ANY calls are ignored, so each method runs only for its own event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, it decides whether the method is called, so the same
            // method is not called twice for one event.
            if (!hasLogger || logger.a("onMoveToForeground", 1)) {
                this.mReceiver.onMoveToForeground();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.a("onAppBackgrounded", 1)) {
                this.mReceiver.onAppBackgrounded();
                return;
            }
            return;
        }

    }
}
