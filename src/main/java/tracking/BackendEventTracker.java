package tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.remote.RemoteStorage;
import http.TransportConnectTask;
import logging.Logger;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Keeps a client's events and uploads them as a JSON array to its settings' url, at most once per
 * interval: an upload inside the interval since the last one is skipped, and the events wait.
 */
public class BackendEventTracker implements EventTracker {
    private static final Logger LOG = new Logger("BackendEventTracker");
    private final List<Map<String, String>> events = new ArrayList<>();
    private final Gson gson = new Gson();
    private String path;
    private RemoteStorage storage;
    private TrackerSettings settings;
    private TransportConnectTask http;

    @Override
    public String getKey() {
        return "backend";
    }

    @Override
    public void init(Context context, String serviceId, RemoteStorage storage, String config, TransportConnectTask http) {
        this.path = serviceId + ":" + getKey();
        this.storage = storage;
        this.settings = gson.fromJson(config, TrackerSettings.class);
        this.http = http;
    }

    @Override
    public synchronized void track(String name, String category, String id, Bundle event) {
        Map<String, String> entry = new LinkedHashMap<>();
        entry.put("event", name);
        entry.put("category", category);
        for (String key : event.keySet()) entry.put(key, String.valueOf(event.get(key)));
        events.add(entry);
    }

    @Override
    public synchronized void upload() {
        long now = System.currentTimeMillis();
        if (events.isEmpty() || now - storage.uploadTime(path) < settings.interval) return;
        Request request = new Request.Builder().url(settings.url)
                .post(RequestBody.create(MediaType.get("application/json"), gson.toJson(events))).build();
        try (Response response = http.client.newCall(request).execute()) {
            if (!response.isSuccessful()) return;
            storage.saveUploadTime(path, now);
            events.clear();
        } catch (IOException e) {
            LOG.error(e, "upload failed");
        }
    }
}
