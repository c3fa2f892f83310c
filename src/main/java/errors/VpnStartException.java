package errors;

/**
 * The tunnel could not be started.
 */
public class VpnStartException extends VpnError {
    public VpnStartException(String message) {
        // The caller's message is kept as given.
        super(message);
    }
}
