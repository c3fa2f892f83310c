/*
 * VpnListener decorator that forwards each event to a wrapped listener by posting a runnable to an
 * executor, so the wrapped listener runs on the executor's threads rather than the caller's.
 * Whether events keep their order depends on whether the executor runs tasks one at a time.
 */
package app.transport;

import android.os.Parcelable;

import java.util.concurrent.Executor;

import transport.TransportError;
import vpn.network.DispatchTask;

public class ThreadedCallback implements VpnListener {

    public final VpnListener listener;
    public final Executor executor;

    public ThreadedCallback(VpnListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onTraffic(long tx, long rx) {
        executor.execute(new TrafficUpdateRunnable(this, tx, rx));
    }

    @Override
    public void onExtraData(Parcelable data) {
        executor.execute(new ActionRunnable(this, data, 0));
    }

    @Override
    public void onError(TransportError e) {
        executor.execute(new StateNotifyTask(this, e));
    }

    @Override
    public void onStopped() {
        // Kind 1 of DispatchTask is the stop notification; it goes straight to the wrapped listener.
        executor.execute(new DispatchTask(listener, 1));
    }
}
