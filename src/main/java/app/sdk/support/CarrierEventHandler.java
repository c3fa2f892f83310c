/*
 * Reacts to bus events for one carrier. When a CarrierPayloadEvent carries this client's carrier
 * id and the kind "bpl", it runs TokenLoadTask on the config store's executor. The result then
 * goes through CarrierTokenStep, and the outcome of that step goes to SdkResultStep for the VPN
 * control. The three fields are set once at construction and only read for each event.
 */
package app.sdk.support;

import tasks.TaskExecutors;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

import bolts.Task;

public final class CarrierEventHandler implements EventListener {

    public final com.anchorfree.sdk.SdkVpnControl sdk;
    public final ClientInfo clientInfo;
    public final com.anchorfree.sdk.SdkConfigStore tokenSource;

    public CarrierEventHandler(com.anchorfree.sdk.SdkVpnControl sdk, ClientInfo clientInfo, com.anchorfree.sdk.SdkConfigStore tokenSource) {
        this.sdk = sdk;
        this.clientInfo = clientInfo;
        this.tokenSource = tokenSource;
    }

    @Override
    public final void onEvent(Object event) {
        com.anchorfree.sdk.SdkVpnControl sdk = this.sdk;
        ClientInfo clientInfo = this.clientInfo;
        com.anchorfree.sdk.SdkConfigStore tokenSource = this.tokenSource;

        // Any other event type, or a payload for another carrier or kind, is ignored with no side
        // effects.
        if (event instanceof CarrierPayloadEvent) {
            CarrierPayloadEvent payloadEvent = (CarrierPayloadEvent) event;
            // The literal is placed first in equals, so a null kind simply fails the match.
            if (payloadEvent.carrierId.equals(clientInfo.getCarrierId()) && "bpl".equals(payloadEvent.kind)) {
                // Only the load is sent to the store's executor; both follow-up steps are given
                // TaskExecutors.IMMEDIATE.
                Task task = Task.call(new TokenLoadTask(tokenSource), tokenSource.executor);
                CarrierTokenStep tokenStep = new CarrierTokenStep(clientInfo, tokenSource);
                Executor executor = TaskExecutors.IMMEDIATE;
                // continueWithTask lets CarrierTokenStep return a task of its own, and the chain
                // waits for that task. The final continueWith runs SdkResultStep whether the
                // earlier steps succeeded or failed, with 0 as its second argument.
                task.continueWithTask(tokenStep, executor, null).continueWith(new SdkResultStep(sdk, 0), executor, null);
            }
        }
    }
}
