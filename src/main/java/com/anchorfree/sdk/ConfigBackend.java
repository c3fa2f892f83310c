package com.anchorfree.sdk;

import app.sdk.support.Backend;

/**
 * The backend (a) that remote config is fetched from.
 */
public class ConfigBackend {
    /**
     * RemoteConfigLoader calls fetch on it when it has no stored copy to serve.
     */
    public final Backend a;

    public ConfigBackend(Backend backend) {
        this.a = backend;
    }
}
