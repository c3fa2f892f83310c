package errors;

/**
 * The VPN SDK's error; the others extend it. It is Serializable, so it crosses a Parcel.
 */
public class VpnError extends Exception {

    public VpnError(String message) {
        super(message);
    }

    public VpnError(Throwable cause) {
        super(cause);
    }

    public VpnError(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error itself when it is a VpnError, else a VpnError around it. */
    public static VpnError unWrap(Throwable error) {
        return error instanceof VpnError ? (VpnError) error : new VpnError(error);
    }

    /** The error that ends a connection for a reason, such as "a_network"; its message is the reason. */
    public static VpnError fromReason(String reason) {
        return new VpnError(reason);
    }
}
