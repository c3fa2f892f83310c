package http;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that a tracker uploads with, made from its Builder.
 */
public class TransportConnectTask {
    public final OkHttpClient client;

    public TransportConnectTask(Builder builder) {
        // Settings made on the builder after this line do not reach client.
        this.client = builder.client.build();
    }

    public static class Builder {
        public final OkHttpClient.Builder client = new OkHttpClient.Builder();
    }
}
