/*
 * Completion callback that passes every error and completion straight to the wrapped callback; the
 * controller argument is not kept.
 */
package app.transport;

import callbacks.CompletableCallback;
import errors.VpnError;

public class DelegatingCallback implements CompletableCallback {

    public final CompletableCallback delegate;

    public DelegatingCallback(com.anchorfree.vpnsdk.vpnservice.VpnController service, CompletableCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void error(VpnError error) {
        delegate.error(error);
    }

    @Override
    public void complete() {
        delegate.complete();
    }
}
