/*
 * Callable that delivers one VpnState to each listener of a StateNotifier;
 * StateNotifier.onStateChanged queues it on its executor.
 */
package app.notify;

import callbacks.VpnStateListener;

import java.util.concurrent.Callable;

import app.transport.VpnState;

public final class StateNotifyTask implements Callable {
    public final StateNotifier notifier;
    public final VpnState state;

    @Override
    public final Object call() {
        StateNotifier notifier2 = this.notifier;
        VpnState state2 = this.state;
        // The list is read when the task runs. A listener that throws stops delivery to the
        // listeners after it.
        for (VpnStateListener listener : notifier2.listeners) {
            listener.onStateChanged(state2);
        }
        return null;
    }

    public StateNotifyTask(StateNotifier notifier2, VpnState state2) {
        this.notifier = notifier2;
        this.state = state2;
    }
}
