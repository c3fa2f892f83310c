/*
 * Continuation that applies a new VPN config only while connected. It rebuilds and applies the
 * start arguments from the location, profile, credentials, extras and current attempt, and passes
 * them to the reconnect manager. It then sends the config carried by the incoming task to the
 * transport. In any other state it only logs, and the result is null either way.
 */
package app.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import java.util.Objects;

import config.Credentials;
import config.VpnConfig;
import bolts.Continuation;
import bolts.Task;
import vpn.network.StartArguments;

public final class UpdateConfigFunction implements Continuation {
    public final VpnController vpnService;
    public final String location;
    public final String profileId;
    public final Credentials credentials;
    public final Bundle extras;

    public UpdateConfigFunction(VpnController vpnTransportService, String location, String profileId, Credentials credentials, Bundle bundle) {
        this.vpnService = vpnTransportService;
        this.location = location;
        this.profileId = profileId;
        this.credentials = credentials;
        this.extras = bundle;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        String location = this.location;
        String profileId = this.profileId;
        Credentials credentials = this.credentials;
        Bundle bundle = this.extras;
        VpnState state = vpnTransportService.stateHolder.getState();
        vpnTransportService.logger.debug(null, "Update config in " + state);
        // For any state other than CONNECTED, nothing is rebuilt and the incoming task's result is
        // never read.
        if (state == VpnState.CONNECTED) {
            StartArguments connectInfo = vpnTransportService.arguments.build(location, profileId, credentials, bundle, vpnTransportService.stateHolder.attempt);
            vpnTransportService.arguments.apply(connectInfo);
            ReconnectManager reconnectManager = vpnTransportService.reconnectManager;
            Objects.requireNonNull(reconnectManager, (String) null);
            reconnectManager.j(connectInfo);
            AbstractVpnTransport vpnTransport = vpnTransportService.transport;
            Objects.requireNonNull(vpnTransport, (String) null);
            VpnConfig config = (VpnConfig) task.getResult();
            // When connected, the incoming task must hold a non-null VpnConfig. A null result
            // throws NullPointerException after the arguments have already been applied and passed
            // to the reconnect manager.
            Objects.requireNonNull(config, (String) null);
            vpnTransport.updateConfig(config);
        } else {
            vpnTransportService.logger.debug(null, "Update config not in connected. Skip");
        }
        return null;
    }
}
