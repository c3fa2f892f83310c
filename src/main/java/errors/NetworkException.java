/*
 * Error for a missing network connection, with a fixed message.
 */
package errors;

public class NetworkException extends VpnError {
    public NetworkException() {
        super("No network connection");
    }
}
