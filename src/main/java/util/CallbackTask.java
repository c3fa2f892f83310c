package util;

import app.transport.AsyncEventDispatcher;
import config.ConfigCallback;

/**
 * Runs on the dispatcher's executor and hands one callback to its delegate.
 */
public final class CallbackTask implements Runnable {
    public final AsyncEventDispatcher dispatcher;
    public final ConfigCallback callback;

    public CallbackTask(AsyncEventDispatcher dispatcher, ConfigCallback callback, int unused) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This runs on whichever thread the executor picks, so the delegate gets the callback
        // there, not on the poster's thread.
        dispatcher.delegate.dispatchCallback(callback);
    }
}
