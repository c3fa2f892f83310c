/*
 * Config sent from client to service as JSON. It lists the listener and receiver classes to
 * instantiate, strings per receiver keyed by tracker key, and settings merged into the global
 * settings.
 */
package app.remote;

import java.util.List;
import java.util.Map;

import events.EventListener;
import instantiation.ClassSpec;
import tracking.EventTracker;

public class ServiceConfig {

    public final List<ClassSpec<? extends EventListener>> listeners;

    public final List<ClassSpec<? extends EventTracker>> receivers;

    public final Map<String, String> headers;

    public final Map<String, String> settings;

    /**
     * Takes the four collections from a ClientFactory, which its no-argument constructor makes
     * empty.
     */
    public ServiceConfig(ClientFactory builder) {
        this.settings = (Map) builder.apiClient;
        this.listeners = (List) builder.cachedProvider;
        this.headers = (Map) builder.logger;
        this.receivers = (List) builder.delegate;
    }
}
