/*
 * Error for when the user does not grant VPN permission.
 */
package errors;

public class PermissionCanceledException extends VpnError {
    public PermissionCanceledException() {
        super("VPN permission was not granted");
    }
}
