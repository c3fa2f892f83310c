package com.anchorfree.sdk;

import android.os.Bundle;

import com.google.gson.Gson;

import settings.SessionConfig;

/**
 * Reads the transport settings that travel in bundles, as JSON (a): c(bundle) gives the session
 * saved under "extra:session".
 */
public class BundleSessionReader {
    public final Gson a;

    public BundleSessionReader(Gson gson) {
        this.a = gson;
    }

    /**
     * A missing key gives null, and Gson then returns null for the session.
     */
    public SessionConfig c(Bundle bundle) {
        return a.fromJson(bundle.getString("extra:session"), SessionConfig.class);
    }
}
