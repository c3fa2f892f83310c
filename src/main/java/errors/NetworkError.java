package errors;

/**
 * A request that didn't reach the backend; the cause says why.
 */
public class NetworkError extends VpnError {
    public NetworkError(Throwable cause) {
        // The message is taken from the cause's toString.
        super(cause);
    }
}
