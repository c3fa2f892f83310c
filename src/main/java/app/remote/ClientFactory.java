/*
 * Serves two roles. The no-argument constructor seeds four empty collections, which ServiceConfig
 * reads as its lists and maps. The other constructor wires a logger, a callback and a
 * ProviderState for building providers. Each provider is an EnabledProvider or a DefaultProvider,
 * chosen by ProviderState.isEnabled, and wraps a matching client over the same callback.
 */
package app.remote;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiLogger;
import api.DelegatingCallback;
import api.TrafficStats;
import provider.Provider;
import providers.BaseProvider;
import providers.DefaultClient;
import providers.DefaultProvider;
import providers.EnabledClient;
import providers.EnabledProvider;
import state.ProviderState;
import utils.Operation;

public class ClientFactory {

    public Object delegate;
    public Object cachedProvider;
    public Object apiClient;
    public Object logger;

    public ClientFactory() {
        this.delegate = new ArrayList<>();
        this.logger = new HashMap<>();
        this.apiClient = new HashMap<>();
        this.cachedProvider = new ArrayList<>();
    }

    public ClientFactory(ApiLogger logger, DelegatingCallback callback, TrafficStats trafficStats, Operation operation) {
        this.logger = logger;
        this.apiClient = callback;
        // cachedProvider is not set here, so getProvider builds a fresh provider on each call.
        this.delegate = new ProviderState(logger, trafficStats, operation);
    }

    public BaseProvider buildProvider() {
        return ((ProviderState) this.delegate).isEnabled() ? new EnabledProvider(
            (ApiLogger) this.logger, (ProviderState) this.delegate, new EnabledClient((DelegatingCallback) this.apiClient)) : new DefaultProvider(
            (ApiLogger) this.logger, (ProviderState) this.delegate, new DefaultClient((DelegatingCallback) this.apiClient)
        );
    }

    public Provider getProvider() {
        if (this.cachedProvider == null) {
            return buildProvider();
        } else {
            return resolveProvider();
        }
    }

    // Reuses the cached provider only if its kind matches the current state.
    public Provider resolveProvider() {
        Object provider;
        // Traced cases: disabled state with a cached DefaultProvider returns the cache; enabled
        // state with a cached EnabledProvider returns the cache; any other mix falls through to
        // buildProvider.
        if (((ProviderState) this.delegate).isEnabled() || !((provider = this.cachedProvider) instanceof DefaultProvider)) {
            if (!((ProviderState) this.delegate).isEnabled()) {
                return buildProvider();
            }
            provider = this.cachedProvider;
            if (!(provider instanceof EnabledProvider)) {
                return buildProvider();
            }
        }
        return (Provider) provider;
    }
}
