package com.anchorfree.sdk;

import remote.RemoteStore;

/**
 * The core's access to the VPN service (a).
 */
public class ServiceAccess {
    public final RemoteStore a;

    public ServiceAccess(RemoteStore store) {
        this.a = store;
    }
}
