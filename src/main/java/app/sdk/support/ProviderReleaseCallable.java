/*
 * Calls release on the partner backend's current API client, if there is one, while holding the
 * provider's monitor, so the null check and the call happen together. Returns null.
 */
package app.sdk.support;

import api.ApiClient;

import java.util.concurrent.Callable;

public final class ProviderReleaseCallable implements Callable {
    public final com.anchorfree.sdk.PartnerBackend provider;

    public ProviderReleaseCallable(com.anchorfree.sdk.PartnerBackend provider) {
        this.provider = provider;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.PartnerBackend sdk = this.provider;
        synchronized (sdk.provider) {
            ApiClient client = sdk.provider.client;
            if (client != null) {
                client.release();
            }
            return null;
        }
    }
}
