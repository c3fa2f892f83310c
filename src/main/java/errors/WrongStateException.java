package errors;

/**
 * The VPN is in a state where the call can't be made.
 */
public class WrongStateException extends VpnError {
    public WrongStateException(String message) {
        // The caller's message is kept as given.
        super(message);
    }
}
