/*
 * Sorts Android Network objects, looking up each one's type from the ConnectivityManager on every
 * comparison.
 */
package vpn.network;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Comparator;

// Orders Wi-Fi networks (type 1) before all others.
public final class WifiFirstComparator implements Comparator
{
    public final ConnectivityManager connectivityManager;

    public WifiFirstComparator(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // Maps Wi-Fi to 0 and any other type to 1, then subtracts. Wi-Fi against cellular gives 0
        // - 1 = -1, so the Wi-Fi network sorts first, and two networks of the same kind give 0.
        return ((this.connectivityManager.getNetworkInfo((Network)o).getType() == 1) ? 0 : 1) - ((this.connectivityManager.getNetworkInfo((Network)o2).getType() == 1) ? 0 : 1);
    }
}
