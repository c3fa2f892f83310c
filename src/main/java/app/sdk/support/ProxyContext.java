package app.sdk.support;

/**
 * What a backend made for one part of the SDK (tag) works with: the config store and the VPN
 * service, whose binding (configSource) gives the running session.
 */
public class ProxyContext {
    public final com.anchorfree.sdk.SdkConfigStore config;
    public final String tag;
    public final com.anchorfree.sdk.ServiceAccess service;
    public final remote.RemoteStore configSource;

    public ProxyContext(com.anchorfree.sdk.SdkConfigStore config, String tag, com.anchorfree.sdk.ServiceAccess service) {
        this.config = config;
        this.tag = tag;
        this.service = service;
        // configSource is read from the service once, here; a null service throws
        // NullPointerException.
        this.configSource = service.store;
    }
}
