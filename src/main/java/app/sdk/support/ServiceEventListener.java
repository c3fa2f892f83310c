/*
 * Adapts a ResultCallback to a VpnStateListener. success casts its value to VpnState and wraps it
 * in a StateUpdateTask, and failure wraps the error in a ConnectionTask. Both are run on
 * SdkCore.mainThread, so the listener is called there and not on the caller's thread.
 */
package app.sdk.support;

import errors.VpnError;
import bolts.Task;
import callbacks.ResultCallback;
import callbacks.VpnStateListener;
import app.transport.VpnState;

public class ServiceEventListener implements ResultCallback {
    public final VpnStateListener service;

    public ServiceEventListener(VpnStateListener service) {
        this.service = service;
    }

    @Override
    public void success(Object value) {
        VpnState state = (VpnState) value;
        Task.call(new StateUpdateTask(this.service, state), com.anchorfree.sdk.SdkCore.mainThread);
    }

    @Override
    public void failure(VpnError error) {
        Task.call(new ConnectionTask(this.service, error), com.anchorfree.sdk.SdkCore.mainThread);
    }
}
