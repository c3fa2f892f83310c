package sdk;

/**
 * The app's handle on the VPN; the SDK's control (com.anchorfree.sdk.SdkVpnControl) starts and stops it.
 */
public interface VpnControl {
}
