package sdk;

/**
 * The app's handle on the VPN; the SDK's control (com.anchorfree.sdk.f_2) starts and stops it.
 */
public interface VpnControl {
}
