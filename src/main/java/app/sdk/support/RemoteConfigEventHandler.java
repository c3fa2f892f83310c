package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;

public final class RemoteConfigEventHandler implements EventListener {

    public final com.anchorfree.sdk.g0_2 sdk;
    public final ClientInfo clientInfo;
    public final RemoteConfigLoader configLoader;

    public RemoteConfigEventHandler(com.anchorfree.sdk.g0_2 sdk, ClientInfo clientInfo, RemoteConfigLoader configLoader) {
        this.sdk = sdk;
        this.clientInfo = clientInfo;
        this.configLoader = configLoader;
    }

    @Override
    public final void onEvent(Object obj) {
        com.anchorfree.sdk.g0_2 sdk = this.sdk;
        ClientInfo clientInfo = this.clientInfo;
        RemoteConfigLoader remoteConfigLoader = this.configLoader;
        // A carrier change for this client reloads the remote config with a zero argument.
        if ((obj instanceof CarrierChangedEvent) && ((CarrierChangedEvent) obj).carrierId.equals(clientInfo.getCarrierId())) {
            remoteConfigLoader.a(0L);
        }
        if (obj instanceof ClientInfoEvent) {
            ClientInfoEvent clientEvent = (ClientInfoEvent) obj;
            // Client info updates for this carrier are posted to ConfigScheduler rather than
            // handled on the caller's thread.
            if (clientEvent.pair.second.getCarrierId().equals(clientInfo.getCarrierId())) {
                ConfigScheduler.post(new ClientUpdateTask(sdk, clientEvent));
            }
        }
    }
}
