package pipeline;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.transport.StartTunnelFunction;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import config.VpnConfig;

/**
 * Connects the transport with the loaded VPN config; its events go to the controller (B). A failed
 * step is passed on.
 */
public final class TokenContinuation implements Continuation {
    private final VpnController service;
    private final CancellationToken token;

    public TokenContinuation(VpnController service, CancellationToken token, int unused) {
        this.service = service;
        this.token = token;
    }

    @Override
    public Object then(Task task) throws Exception {
        // Rethrowing keeps the original error as this task's fault.
        if (task.isFaulted()) throw task.getError();
        if (task.isCancelled()) return Task.cancelled();
        // Removing first keeps the events listener from being registered twice when a start
        // repeats.
        service.transport.removeListener(service.events);
        service.transport.addListener(service.events);
        return Task.forResult(null).continueWithTask(new StartTunnelFunction(service, (VpnConfig) task.getResult(), token));
    }
}
