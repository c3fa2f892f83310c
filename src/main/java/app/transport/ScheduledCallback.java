package app.transport;

import android.os.Parcelable;

import java.util.concurrent.ScheduledFuture;

import transport.TransportError;
import bolts.TaskCompletionSource;

public class ScheduledCallback implements VpnListener {

    public final TaskCompletionSource result;
    public final ScheduledFuture future;

    public ScheduledCallback(com.anchorfree.vpnsdk.vpnservice.VpnController service, ScheduledFuture future, TaskCompletionSource result) {
        this.future = future;
        this.result = result;
    }

    @Override
    public void onTraffic(long txBytes, long rxBytes) {
    }

    @Override
    public void onExtraData(Parcelable extraData) {
    }

    /**
     * Cancelling with false lets a scheduled task that is already running finish; the result gets
     * the error unless that timeout already failed it.
     */
    @Override
    public void onError(TransportError error) {
        if (future != null) {
            future.cancel(false);
        }
        result.trySetError(error);
    }

    /**
     * A normal stop completes the result with null after cancelling any pending timeout, unless the
     * timeout already failed it.
     */
    @Override
    public void onStopped() {
        if (future != null) {
            future.cancel(false);
        }
        result.trySetResult(null);
    }
}
