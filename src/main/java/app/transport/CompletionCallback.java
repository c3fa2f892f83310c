/*
 * Runs a completion action and may then end the VPN session. When the action is present, it runs
 * first. If reconnecting was requested, the controller's reconnect manager is checked, and an
 * inactive manager makes the controller stop with a "Reconnection cancelled" error. Errors are
 * only logged through the controller's logger.
 */
package app.transport;

import java.util.Objects;

import callbacks.CompletableCallback;
import errors.VpnError;

public class CompletionCallback implements CompletableCallback {

    public final boolean reconnect;
    public final Runnable onComplete;
    public final com.anchorfree.vpnsdk.vpnservice.VpnController service;

    public CompletionCallback(com.anchorfree.vpnsdk.vpnservice.VpnController service, Runnable onComplete, boolean reconnect) {
        this.service = service;
        this.onComplete = onComplete;
        this.reconnect = reconnect;
    }

    @Override
    public void error(VpnError error) {
        service.logger.error(error, "");
    }

    @Override
    public void complete() {
        // A null action skips everything, including the reconnect check.
        if (onComplete != null) {
            onComplete.run();
            if (reconnect) {
                com.anchorfree.vpnsdk.reconnect.ReconnectManager reconnectionState = this.service.reconnectManager;
                // Throws NullPointerException when the controller has no reconnect manager, before
                // the stop request can be sent.
                Objects.requireNonNull(reconnectionState);
                // When reconnection is requested but the manager is not active, the service is
                // sent an error saying reconnection was cancelled.
                if (!reconnectionState.active) {
                    this.service.stop("a_error", CompletableCallback.EMPTY, VpnError.withMessage("Reconnection cancelled"), false);
                }
            }
        }
    }
}
