package app.sdk.support;

import app.transport.VpnState;
import bolts.Task;
import callbacks.CompletableCallback;
import callbacks.ResultCallback;
import di.DependencyRegistry;
import errors.VpnError;
import logging.Logger;
import sdk.VpnSdk;
import tasks.TaskExecutors;

/**
 * Takes a network list's state switch for the SDK's carrier: the state that the client's VPN is to
 * be in on the current network. An idle VPN that the network list still asks to connect starts the
 * last started session again (as SessionEventTask kind 0 does); a connected VPN that is to be idle
 * is stopped.
 */
public final class ClientUpdateTask implements Runnable {
    private static final Logger LOG = new Logger("ClientUpdateTask");
    public final VpnSdk sdk;
    public final ClientInfoPairParcelable event;

    public ClientUpdateTask(VpnSdk sdk, ClientInfoPairParcelable event) {
        this.sdk = sdk;
        this.event = event;
    }

    @Override
    public void run() {
        // first is the target state, second the client it applies to.
        VpnState target = event.x.first;
        LOG.debug(null, "State switch to %s for %s", target, event.x.second.getCarrierId());
        VpnSdk.getVpnState(new ResultCallback<VpnState>() {
            @Override
            public void success(VpnState state) {
                // Only two changes act: idle to connected and connected to idle. Any other pair is
                // left alone.
                if (target == VpnState.CONNECTED && state == VpnState.IDLE) {
                    // The network list is asked again now, so that a user's stop since the switch
                    // was decided holds.
                    com.anchorfree.sdk.SdkConfigStore config = com.anchorfree.sdk.SdkCore.getInstance().config;
                    // Runs on the config executor; the callable's Long result is read as a flag,
                    // where nonzero allows a connect.
                    Task.call(new SwitchingCallable(config, 0), config.executor).onSuccessTask(manualConnect -> {
                        VpnState rule = DependencyRegistry.getInstance().get(CnlManager.class).a(event.x.second.getCarrierId());
                        // A matching connect rule, or no rule and a nonzero flag, gives the last
                        // start; anything else passes null to the session step.
                        return rule == VpnState.CONNECTED || rule == null && (Long) manualConnect.getResult() != 0 ? config.lastStart() : null;
                    }, config.executor).continueWith(new SessionEventTask(sdk.sessionRestart, 0), TaskExecutors.IMMEDIATE, null);
                } else if (target == VpnState.IDLE && state == VpnState.CONNECTED) {
                    // The stop is not awaited; its outcome is dropped.
                    sdk.b.stop("a_network", CompletableCallback.EMPTY);
                }
            }

            @Override
            public void failure(VpnError error) {
                // A failed state read is only logged, and no switch is made.
                LOG.warning(error);
            }
        });
    }
}
