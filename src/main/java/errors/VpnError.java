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

    /** The error itself when it is a VpnError, else a VpnError around it; null stays null. */
    public static VpnError cast(Throwable error) {
        return error == null ? null : unWrap(error);
    }

    public static VpnError withMessage(String message) {
        return new VpnError(message);
    }

    public static VpnError vpnStopCanceled() {
        // Stop and connect cancellations give the same type; only the caller tells them apart.
        return new CancelledError();
    }

    public static VpnError vpnConnectCanceled() {
        return new CancelledError();
    }

    /** Puts what a tracker needs of a failure into the bundle and gives the failure as a VpnError. */
    public static VpnError handleTrackingException(Throwable error, android.os.Bundle params) {
        VpnError vpnError = cast(error);
        // A null error adds nothing to the bundle and gives null.
        if (vpnError != null) {
            // The simple class name, so a StoppedError gives "StoppedError".
            params.putString("error", vpnError.getClass().getSimpleName());
            // valueOf turns a null message into the text "null".
            params.putString("error_message", String.valueOf(vpnError.getMessage()));
        }
        return vpnError;
    }

    /** The error's name as a tracker reports it. */
    public String toTrackerName() {
        // A subclass reports its own name, for example "CancelledError".
        return getClass().getSimpleName();
    }
}
