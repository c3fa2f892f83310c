/*
 * Continuation that runs after credentials are loaded. A task that did not fault passes through as
 * it is. A faulted task makes the credentials source prepare again and then continues with a
 * FallbackTaskContinuation, which receives the original failed task.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

public final class ConnectContinuation implements Continuation {

    public final VpnController vpnService;
    public final Bundle extras;
    public final CancellationToken callback;

    public ConnectContinuation(VpnController vpnTransportService, Bundle bundle, CancellationToken callback) {
        this.vpnService = vpnTransportService;
        this.extras = bundle;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        Bundle extras = this.extras;
        CancellationToken callback = this.callback;
        // Both succeeded and cancelled tasks count as not faulted, so a cancellation is passed on
        // unchanged rather than leading to another prepare.
        if (!task.isFaulted()) {
            return task;
        }
        return vpnTransportService.credentialsSource.prepare(extras, callback).continueWithTask(new FallbackTaskContinuation(task), Task.BACKGROUND_EXECUTOR, null);
    }
}
