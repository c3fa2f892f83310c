/*
 * Continuation that ignores its incoming task and returns the task from the credentials source's
 * prepare call for the stored bundle and cancellation token.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

public final class ConnectFunction implements Continuation {
    public final VpnController vpnService;
    public final Bundle extras;
    public final CancellationToken callback;

    public ConnectFunction(VpnController vpnTransportService, Bundle bundle, CancellationToken callback) {
        this.vpnService = vpnTransportService;
        this.extras = bundle;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        Bundle bundle = this.extras;
        CancellationToken callback = this.callback;
        // It returns the prepare task itself, not its result, so the chain waits until preparation
        // finishes. StartConnectionFunction adds it with onSuccessTask, so it runs only after the
        // earlier steps succeed.
        return vpnTransportService.credentialsSource.prepare(bundle, callback);
    }
}
