package com.anchorfree.sdk;

import remote.RemoteStore;

/**
 * The core's access to the VPN service (a).
 */
public class ServiceAccess {
    /**
     * SdkVpnControl casts the result of load() to the VpnServiceHost it starts and stops.
     */
    public final RemoteStore store;

    public ServiceAccess(RemoteStore store) {
        this.store = store;
    }
}
