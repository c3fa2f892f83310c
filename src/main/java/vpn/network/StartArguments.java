package vpn.network;

import android.os.Bundle;

/**
 * What a VPN start was asked with, kept so that a reconnect can start it again: the location, the
 * profile, the extras, and whether the tunnel and network may be reused.
 */
public class StartArguments {
    public final String location;
    public final String profileId;
    public final Bundle extras;
    /**
     * The reuse flags start false and are set after construction, unlike the final fields.
     */
    public boolean reuseTunnel;
    public boolean reuseNetwork;

    public StartArguments(String location, String profileId, Bundle extras) {
        this.location = location;
        this.profileId = profileId;
        this.extras = extras;
    }
}
