/*
 * Listens for VPN state results and restarts the last session when the state drops from CONNECTED
 * to IDLE. It reads the previous state from the shared VpnStateHolder.
 */
package app.sdk.support;

import tasks.TaskExecutors;

public class ConnectionStateListener implements callbacks.ResultCallback {
    public final sdk.VpnSdk controller;
    public final VpnStateHolder holder;

    public ConnectionStateListener(sdk.VpnSdk controller, VpnStateHolder holder) {
        this.controller = controller;
        this.holder = holder;
    }

    @Override
    public void success(Object stateObj) {
        app.transport.VpnState state = (app.transport.VpnState) stateObj;
        app.transport.VpnState prevState = holder.current.first;
        // Reload the session config once a connection drops back to idle
        if (prevState == app.transport.VpnState.CONNECTED && state == app.transport.VpnState.IDLE) {
            SessionEventTask continuation = new SessionEventTask(this, 0);
            // SessionEventTask kind 0 does the restart once the last start config is available.
            // Failures delivered to this listener are ignored.
            com.anchorfree.sdk.SdkCore.getInstance().config.lastStart().continueWith(continuation, TaskExecutors.IMMEDIATE, null);
        }
    }

    @Override
    public void failure(errors.VpnError error) {
    }
}
