/*
 * Callable that hands one VpnError to each listener of a StateNotifier; StateNotifier.onError
 * queues it on its executor.
 */
package app.notify;

import callbacks.VpnStateListener;

import errors.VpnError;

import java.util.concurrent.Callable;

public final class ConnectionNotifyTask implements Callable {
    public final StateNotifier notifier;
    public final VpnError event;

    @Override
    public final Object call() {
        StateNotifier notifier2 = this.notifier;
        VpnError event2 = this.event;
        // Listeners are read from the notifier when the task runs, not when it is built. There is
        // no catch, so a throwing listener stops delivery to the ones after it and faults the
        // task.
        for (VpnStateListener listener : notifier2.listeners) {
            listener.onError(event2);
        }
        return null;
    }

    public ConnectionNotifyTask(StateNotifier notifier2, VpnError event2) {
        this.notifier = notifier2;
        this.event = event2;
    }
}
