/*
 * Event listener that keeps remote config and client data in step with one client's carrier. A
 * matching CarrierChangedEvent calls configLoader.a(0L). A matching ClientInfoPairParcelable posts
 * a ClientUpdateTask through ConfigScheduler.
 */
package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

public final class RemoteConfigEventHandler implements EventListener {

    public final sdk.VpnSdk sdk;
    public final ClientInfo clientInfo;
    public final RemoteConfigLoader configLoader;

    public RemoteConfigEventHandler(sdk.VpnSdk sdk, ClientInfo clientInfo, RemoteConfigLoader configLoader) {
        this.sdk = sdk;
        this.clientInfo = clientInfo;
        this.configLoader = configLoader;
    }

    @Override
    public final void onEvent(Object obj) {
        sdk.VpnSdk sdk = this.sdk;
        ClientInfo clientInfo = this.clientInfo;
        RemoteConfigLoader remoteConfigLoader = this.configLoader;
        // The carrier id is compared with the client's current id on every event, so events for
        // other carriers do nothing.
        if ((obj instanceof CarrierChangedEvent) && ((CarrierChangedEvent) obj).carrierId.equals(clientInfo.getCarrierId())) {
            remoteConfigLoader.a(0L);
        }
        if (obj instanceof ClientInfoPairParcelable) {
            ClientInfoPairParcelable clientEvent = (ClientInfoPairParcelable) obj;
            // Only the ClientInfo reached through x.second is compared; the update task receives
            // the whole event.
            if (clientEvent.x.second.getCarrierId().equals(clientInfo.getCarrierId())) {
                ConfigScheduler.post(new ClientUpdateTask(sdk, clientEvent));
            }
        }
    }
}
