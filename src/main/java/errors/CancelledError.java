package errors;

/**
 * The operation was cancelled.
 */
public class CancelledError extends VpnError {
    public CancelledError() {
        // vpnStopCanceled and vpnConnectCanceled both give this error.
        super("cancelled");
    }
}
