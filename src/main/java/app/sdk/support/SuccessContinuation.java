package app.sdk.support;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.transport.VpnState;
import bolts.Continuation;
import bolts.Task;

/**
 * Waits for the user's VPN consent when one was asked; then the start goes on to
 * CONNECTING_CREDENTIALS. A refused consent fails the start.
 */
public final class SuccessContinuation implements Continuation {
    private final VpnController service;

    public SuccessContinuation(VpnController service, int unused) {
        this.service = service;
    }

    @Override
    public Object then(Task task) throws Exception {
        // A Task result means consent was asked for; any other result goes straight on.
        if (task.getResult() instanceof Task) {
            Task<?> consent = (Task<?>) task.getResult();
            // Blocks the calling thread until the consent task ends.
            consent.waitForCompletion();
            if (consent.isFaulted()) throw consent.getError();
            // A cancelled consent becomes a connect-canceled error.
            if (consent.isCancelled()) throw errors.VpnError.vpnConnectCanceled();
        }
        // Reached only when no consent was needed or it was granted.
        service.setState(VpnState.CONNECTING_CREDENTIALS, true);
        return null;
    }
}
