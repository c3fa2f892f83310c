package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import logging.Logger;
import remote.ConfigResponse;

/**
 * The remote config stored for one carrier (b) in its per-carrier preferences (c), as JSON (a);
 * b() gives the stored copy, and writes run on d.
 */
public class RemoteConfigRepository {
    public static final Logger LOG = new Logger("RemoteConfigRepository");
    public final Gson a;
    public final String b;
    public final CarrierPrefs c;
    /**
     * Each repository gets a new single thread, and RemoteConfigLoader runs its reads and writes
     * on it.
     */
    public final Executor d = Executors.newSingleThreadExecutor();

    public RemoteConfigRepository(Gson gson, CarrierPrefs prefs, String carrierId) {
        this.a = gson;
        this.c = prefs;
        this.b = carrierId;
    }

    public ConfigResponse b() {
        // With carrier "c1" the key is "pref:config:remotec1". When no copy is stored the result
        // is null.
        String json = c.a.e(c.a(b, "pref:config:remote"), null);
        return json == null ? null : a.fromJson(json, ConfigResponse.class);
    }
}
