package app.transport;

import callback.TransportCallback;
import errors.VpnError;

/**
 * Forwards errors and completion unchanged to the wrapped callback; the service argument is not
 * kept.
 */
public class DelegatingCallback implements TransportCallback {

    public final TransportCallback delegate;

    public DelegatingCallback(com.anchorfree.vpnsdk.vpnservice.h_2 service, TransportCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onError(VpnError error) {
        delegate.onError(error);
    }

    @Override
    public void complete() {
        delegate.complete();
    }
}
