/*
 * Continuation that asks the transport to connect with a config. It returns a task that completes
 * when one of these happens first: a completion through the installed callback, the timeout,
 * cancellation of the token, or connect throwing a VpnError.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import config.VpnConfig;
import errors.VpnError;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

public final class StartTunnelFunction implements Continuation {
    public final VpnController vpnService;
    public final VpnConfig config;
    public final CancellationToken callback;

    public StartTunnelFunction(VpnController vpnTransportService, VpnConfig config, CancellationToken callback) {
        this.vpnService = vpnTransportService;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        VpnConfig vpnConfig = this.config;
        CancellationToken callback = this.callback;
        int timeoutInMillis = vpnConfig.timeoutMs;
        AbstractVpnTransport vpnTransport = vpnTransportService.transport;
        Objects.requireNonNull(vpnTransport, (String) null);
        TaskCompletionSource source = new TaskCompletionSource();
        // Every completion path uses a trySet method, so the first outcome wins and later attempts
        // are ignored.
        callback.register(source::trySetCancelled);
        // A timeout of zero or less schedules nothing and leaves the future null. For example,
        // timeoutMs 30000 schedules a SecondsReporter 30000 milliseconds from now.
        ScheduledFuture timeout = timeoutInMillis > 0 ? vpnTransportService.scheduler.schedule(new SecondsReporter(source, timeoutInMillis), timeoutInMillis, TimeUnit.MILLISECONDS) : null;
        // The ScheduledCallback holding the timeout future and the source is installed before
        // connect is called, so it is already in place for anything that happens during the call.
        vpnTransportService.listener = new ScheduledCallback(vpnTransportService, timeout, source);
        try {
            vpnTransport.connect(vpnConfig, vpnTransportService.events);
        } catch (VpnError vpnError) {
            source.trySetError(vpnError);
        }
        return source.getTask();
    }
}
