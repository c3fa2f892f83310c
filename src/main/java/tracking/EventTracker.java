package tracking;

import android.content.Context;
import android.os.Bundle;

import app.remote.RemoteStorage;
import http.TransportConnectTask;

/**
 * A receiver of a client's events: init gives it its settings (config) and HTTP client, track
 * keeps an event, upload sends what it keeps.
 */
public interface EventTracker {
    String getKey();

    void init(Context context, String serviceId, RemoteStorage storage, String config, TransportConnectTask http);

    /**
     * The fully qualified android.os.Bundle is the same type as the imported Bundle.
     */
    void track(String name, String category, String id, android.os.Bundle event);

    void upload();
}
