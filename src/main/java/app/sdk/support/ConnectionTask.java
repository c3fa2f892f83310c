/*
 * Callable that reports one stored VpnError to a VpnStateListener through onError and returns
 * null. ServiceEventListener schedules it on SdkCore.mainThread.
 */
package app.sdk.support;

import java.util.concurrent.Callable;

import errors.VpnError;
import callbacks.VpnStateListener;

public final class ConnectionTask implements Callable {
    public final VpnStateListener target;
    public final VpnError payload;

    public ConnectionTask(VpnStateListener target, VpnError payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        this.target.onError(this.payload);
        return null;
    }
}
