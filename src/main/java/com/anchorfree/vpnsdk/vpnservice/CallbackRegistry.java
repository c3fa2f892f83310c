package com.anchorfree.vpnsdk.vpnservice;

import android.os.RemoteCallbackList;

/**
 * The remote client callbacks that the service keeps.
 */
public class CallbackRegistry {
    /**
     * RemoteCallbackList is thread-safe and drops a callback once its client process dies.
     */
    public final RemoteCallbackList<RemoteVpnCallback> callbacks = new RemoteCallbackList<>();
}
