package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.h_2;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

/**
 * Continuation that ignores the previous task's result and returns the prepare task for the given
 * extras and token.
 */
public final class ConnectFunction implements Continuation {
    public final h_2 vpnService;
    public final Bundle extras;
    public final CancellationToken callback;

    public ConnectFunction(h_2 vpnTransportService, Bundle bundle, CancellationToken callback) {
        this.vpnService = vpnTransportService;
        this.extras = bundle;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        h_2 vpnTransportService = this.vpnService;
        Bundle bundle = this.extras;
        CancellationToken callback = this.callback;
        return vpnTransportService.F.prepare(bundle, callback);
    }
}
