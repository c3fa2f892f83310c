/*
 * Callable that delivers one stored VpnState to a VpnStateListener through onStateChanged and
 * returns null. ServiceEventListener runs it on SdkCore.mainThread for each successful state
 * result.
 */
package app.sdk.support;

import java.util.concurrent.Callable;

import callbacks.VpnStateListener;
import app.transport.VpnState;

public final class StateUpdateTask implements Callable {
    public final VpnStateListener service;
    public final VpnState state;

    public StateUpdateTask(VpnStateListener service, VpnState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final Object call() {
        this.service.onStateChanged(this.state);
        return null;
    }
}
