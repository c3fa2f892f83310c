package com.anchorfree.sdk;

import remote.RemoteStore;

/**
 * The core's access to the VPN service (a).
 */
public class z_2 {
    public final RemoteStore a;

    public z_2(RemoteStore store) {
        this.a = store;
    }
}
