/*
 * Runs the session's getStatus through Bolts and, once it succeeds, hands the result to an
 * ActionDispatcher built with the service and kind 2 on a background thread.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import app.sdk.support.ActionDispatcher;
import bolts.Task;

public final class CheckStatusTask implements Runnable {
    public final AFVpnService service;

    public CheckStatusTask(AFVpnService vpnService) {
        this.service = vpnService;
    }

    @Override
    public final void run() {
        AFVpnService vpnService = this.service;
        Task.call(vpnService.session::getStatus).onSuccess(new ActionDispatcher(vpnService, 2), Task.BACKGROUND_EXECUTOR, null);
    }
}
