package transport;

import errors.VpnError;

/**
 * An error of the tunnel, with the transport's code (181 connection lost, 191 traffic exceeded).
 */
public class TransportError extends VpnError {
    public final int code;

    /**
     * The code is stored apart from the message and is not checked against the known values.
     */
    public TransportError(int code, String message) {
        super(message);
        this.code = code;
    }
}
