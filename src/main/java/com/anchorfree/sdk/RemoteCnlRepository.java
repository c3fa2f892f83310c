/*
 * Reads the carrier's stored remote config through a fresh RemoteConfigRepository on each call and
 * parses the "cnl" member of its JSON body into CnlConfig objects. Nothing is fetched here, so the
 * result reflects only what a past load stored.
 */
package com.anchorfree.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.sdk.support.CnlConfig;
import app.sdk.support.CnlRepository;
import remote.ConfigResponse;

/**
 * The network-list rules that a carrier's remote config brings (its "cnl" list), read from the
 * remote config kept for the carrier.
 */
public class RemoteCnlRepository implements CnlRepository {
    private final Gson gson;
    private final PrefsStore prefs;

    public RemoteCnlRepository(Gson gson, PrefsStore prefs) {
        this.gson = gson;
        this.prefs = prefs;
    }

    @Override
    public List<CnlConfig> loadForCarrier(String carrierId) {
        ConfigResponse response = new RemoteConfigRepository(gson, new CarrierPrefs(prefs), carrierId).b();
        // With no stored copy, or a null or empty body, the result is an empty list, never null.
        if (response == null || response.body == null || response.body.isEmpty()) return new ArrayList<>();
        JsonElement cnl = gson.fromJson(response.body, JsonObject.class).get("cnl");
        // A body without a "cnl" member also yields an empty list.
        if (cnl == null) return new ArrayList<>();
        return gson.fromJson(cnl, new TypeToken<List<CnlConfig>>() { }.getType());
    }
}
