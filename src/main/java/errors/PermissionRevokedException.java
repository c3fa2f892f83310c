/*
 * Error for when a granted VPN permission is later revoked.
 */
package errors;

public class PermissionRevokedException extends VpnError {
    public PermissionRevokedException() {
        super("VPN permission was revoked");
    }
}
