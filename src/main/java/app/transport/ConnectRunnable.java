/*
 * Stops the VpnController with the stored reason and error, passing a CompletionCallback that
 * carries the follow-up runnable and the reconnect decision.
 */
package app.transport;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import errors.VpnError;

import java.util.Objects;

public final class ConnectRunnable implements Runnable {
    public final VpnController errorResult;
    public final Runnable runnable;
    public final String reason;
    public final VpnError exception;

    public ConnectRunnable(VpnController errorResult, Runnable runnable, String reason, VpnError exception) {
        this.errorResult = errorResult;
        this.runnable = runnable;
        this.reason = reason;
        this.exception = exception;
    }

    @Override
    public final void run() {
        VpnController errorResult = this.errorResult;
        Runnable runnable = this.runnable;
        String str = this.reason;
        VpnError vpnException = this.exception;
        ReconnectManager reconnectManager = errorResult.reconnectManager;
        // Throws NullPointerException here if the controller has no reconnect manager, before stop
        // is ever called.
        Objects.requireNonNull(reconnectManager);
        // Reconnect is requested only when the reconnect manager is active and there is a runnable
        // to run afterwards; a null runnable always stops without reconnect.
        boolean withReconnect = reconnectManager.active && runnable != null;
        errorResult.stop(str, new CompletionCallback(errorResult, runnable, withReconnect), vpnException, withReconnect);
    }
}
