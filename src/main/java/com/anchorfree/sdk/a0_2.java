package com.anchorfree.sdk;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tracked events kept in the preferences until they are sent (the last 100, as JSON under
 * "sdk:tracking:events").
 */
public class a0_2 {
    public static final String KEY = "sdk:tracking:events";
    private final PrefsStore prefs;
    private final Gson gson = new Gson();

    public a0_2(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public synchronized void add(String event, Bundle params) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("event", event);
        for (String key : params.keySet()) entry.put(key, String.valueOf(params.get(key)));
        List<Map<String, String>> events = all();
        events.add(entry);
        while (events.size() > 100) events.remove(0);
        prefs.c().c(KEY, gson.toJson(events)).a();
    }

    public synchronized List<Map<String, String>> all() {
        List<Map<String, String>> events = gson.fromJson(prefs.e(KEY, "[]"), new TypeToken<List<Map<String, String>>>() { }.getType());
        return events == null ? new ArrayList<>() : events;
    }
}
