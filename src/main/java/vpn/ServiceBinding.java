package vpn;

/**
 * A binding to the VPN service (service).
 */
public class ServiceBinding {
    public final Object service;

    public ServiceBinding(Object service) {
        // The service is held as a plain Object, so users must cast it.
        this.service = service;
    }
}
