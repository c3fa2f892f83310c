package errors;

/**
 * The tunnel didn't connect in time.
 */
public class ConnectionTimeoutException extends VpnError {
    public ConnectionTimeoutException(long seconds) {
        // The time is given in seconds; 30 gives "no connection after 30 s".
        super("no connection after " + seconds + " s");
    }
}
