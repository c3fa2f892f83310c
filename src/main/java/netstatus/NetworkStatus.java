package netstatus;

/**
 * The network the device is on: currentSsid is the Wi-Fi network's name, or null off Wi-Fi.
 */
public interface NetworkStatus {
    String currentSsid();
}
