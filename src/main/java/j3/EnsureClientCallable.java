/*
 * A Callable that returns whatever result the provider's client task holds when it is called, so a
 * chain of steps can start from that client.
 */
package j3;

import java.util.concurrent.Callable;

import api.ApiClient;
import backend.ClientProvider;

/**
 * Makes sure the backend's client is there.
 */
public class EnsureClientCallable implements Callable<ApiClient> {
    private final ClientProvider provider;

    public EnsureClientCallable(ClientProvider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public ApiClient call() {
        return provider.getClient().getResult();
    }
}
