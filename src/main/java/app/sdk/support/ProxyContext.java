package app.sdk.support;

/**
 * What a backend made for one part of the SDK (tag) works with: the config store and the VPN
 * service, whose binding (configSource) gives the running session.
 */
public class ProxyContext {
    public final com.anchorfree.sdk.i0_2 config;
    public final String tag;
    public final com.anchorfree.sdk.z_2 service;
    public final remote.RemoteStore configSource;

    public ProxyContext(com.anchorfree.sdk.i0_2 config, String tag, com.anchorfree.sdk.z_2 service) {
        this.config = config;
        this.tag = tag;
        this.service = service;
        this.configSource = service.a;
    }
}
