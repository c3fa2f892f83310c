package connectivity;

import android.net.NetworkInfo;

import java.util.Objects;

/**
 * The device's network at one moment; two states are the same when both are connected or not and
 * of the same type.
 */
public class NetworkState {
    public final NetworkInfo networkInfo;

    public NetworkState(NetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
    }

    private boolean connected() {
        // Missing network info counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    private int type() {
        // -1 marks missing network info and is kept apart from the real types.
        return networkInfo == null ? -1 : networkInfo.getType();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) return false;
        NetworkState other = (NetworkState) o;
        // Only these two values are compared, so two different networks of the same type and
        // connectivity are equal.
        return connected() == other.connected() && type() == other.type();
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, keeping the two consistent.
        return Objects.hash(connected(), type());
    }

    @Override
    public String toString() {
        return connected() ? "connected type " + type() : "not connected";
    }
}
