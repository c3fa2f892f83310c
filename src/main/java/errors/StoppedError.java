package errors;

/**
 * The VPN was stopped while the operation ran.
 */
public class StoppedError extends VpnError {
    public StoppedError() {
        // A fixed message with no cause.
        super("stopped");
    }
}
