package app.sdk.support;

/**
 * What a backend made for one part of the SDK (tag) works with: the config store and the VPN
 * service.
 */
public class ProxyContext {
    public final com.anchorfree.sdk.i0_2 config;
    public final String tag;
    public final com.anchorfree.sdk.z_2 service;

    public ProxyContext(com.anchorfree.sdk.i0_2 config, String tag, com.anchorfree.sdk.z_2 service) {
        this.config = config;
        this.tag = tag;
        this.service = service;
    }
}
