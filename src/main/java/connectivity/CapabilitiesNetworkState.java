package connectivity;

import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * A network state with the network's capabilities, when the system gives them.
 */
public class CapabilitiesNetworkState extends NetworkState {
    /**
     * Can be null; equals and hashCode are the parent's, so capabilities never count.
     */
    public final NetworkCapabilities capabilities;

    public CapabilitiesNetworkState(NetworkInfo networkInfo, NetworkCapabilities capabilities) {
        super(networkInfo);
        this.capabilities = capabilities;
    }
}
