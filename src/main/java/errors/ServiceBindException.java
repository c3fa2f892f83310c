package errors;

/**
 * The VPN service could not be bound.
 */
public class ServiceBindException extends VpnError {
    public ServiceBindException() {
        // A fixed message with no cause.
        super("could not bind the VPN service");
    }
}
