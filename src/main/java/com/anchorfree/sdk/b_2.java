package com.anchorfree.sdk;

import app.sdk.support.Backend;

/**
 * The backend (a) that remote config is fetched from.
 */
public class b_2 {
    public final Backend a;

    public b_2(Backend backend) {
        this.a = backend;
    }
}
