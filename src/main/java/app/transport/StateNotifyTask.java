/*
 * Runnable that hands a transport error to the listener wrapped by a ThreadedCallback, on whatever
 * thread runs it. ThreadedCallback.onError posts it to its executor.
 */
package app.transport;

import transport.TransportError;

public final class StateNotifyTask implements Runnable {
    public final ThreadedCallback callback;
    public final TransportError error;

    public StateNotifyTask(ThreadedCallback threadedCallback, TransportError vpnError) {
        this.callback = threadedCallback;
        this.error = vpnError;
    }

    @Override
    public final void run() {
        ThreadedCallback threadedCallback = this.callback;
        TransportError vpnError = this.error;
        threadedCallback.listener.onError(vpnError);
    }
}
