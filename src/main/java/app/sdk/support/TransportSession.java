package app.sdk.support;

import android.content.Context;

import net.Endpoint;
import okhttp3.OkHttpClient;
import proxy.SessionProxyClient;
import stream.EventStream;

/**
 * The proxy session over the running VPN session's endpoint; the listener hears that it opened.
 */
public class TransportSession extends ProxySession {
    public final Endpoint endpoint;

    public TransportSession(Context context, Endpoint endpoint, SessionProxyClient.Listener listener, Object unused) {
        // Each session gets a new OkHttpClient of its own.
        super(new OkHttpClient());
        this.endpoint = endpoint;
        // The listener is optional; when given, it hears the endpoint's server once, during
        // construction.
        if (listener != null) listener.onEvent(new EventStream.Event("session", endpoint.server));
    }
}
