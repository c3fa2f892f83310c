package app.sdk.support;

import okhttp3.OkHttpClient;
import tunnel.FileDescriptorHolder;

/**
 * A proxy session: the HTTP client that its requests go out with, and the descriptors it opened.
 */
public class ProxySession {
    public final OkHttpClient client;
    /**
     * Each session gets its own holder, made with the session and never replaced.
     */
    public final FileDescriptorHolder descriptorHolder = new FileDescriptorHolder();

    public ProxySession(OkHttpClient client) {
        this.client = client;
    }
}
