package account;

import com.google.gson.annotations.SerializedName;

/**
 * The user's traffic in bytes: used and the limit, or unlimited.
 */
public class TrafficInfo {
    /**
     * Gson fills these by the JSON keys; a missing key leaves false or 0.
     */
    @SerializedName("unlimited")
    boolean unlimited;
    @SerializedName("traffic_used")
    long trafficUsed;
    @SerializedName("traffic_limit")
    long trafficLimit;

    public boolean isUnlimited() {
        return unlimited;
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }
}
