/*
 * Two-way continuation chosen by kind. Kind 0 posts a CarrierChangedEvent with the partner
 * backend's current carrier id on its bus and returns null. Any other value passes the callback
 * and the task to HydraCredentialsSource.f and returns its result, so the type of value must match
 * the kind.
 */
package app.sdk.support;

import com.anchorfree.sdk.HydraCredentialsSource;

import bolts.Task;
import bolts.Continuation;
import callbacks.ResultCallback;

public final class CredentialsTask implements Continuation {
    public final int kind;
    public final Object value;

    public CredentialsTask(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0: {
                com.anchorfree.sdk.PartnerBackend source = (com.anchorfree.sdk.PartnerBackend) value;
                // RemoteConfigEventHandler handles this event type by calling its loader when the
                // id matches its own client.
                source.bus.post(new CarrierChangedEvent(source.clientInfo.getCarrierId()));
                return null;
            }
            default:
                return HydraCredentialsSource.f((ResultCallback) value, task);
        }
    }
}
