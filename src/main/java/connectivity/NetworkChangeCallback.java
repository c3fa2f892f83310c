/*
 * Callback that is handed the network state when a change is reported.
 */
package connectivity;

public interface NetworkChangeCallback {
    void onNetworkChange(NetworkState state);
}
