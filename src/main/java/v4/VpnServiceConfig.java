package v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The configuration that the VPN service reads from the app: the transports it may use and the
 * session it was last started with, both as the config store keeps them (JSON).
 */
public class VpnServiceConfig implements Parcelable {
    public final String transports;
    public final String lastSession;

    public VpnServiceConfig(String transports, String lastSession) {
        this.transports = transports;
        this.lastSession = lastSession;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other swaps the two strings.
     */
    protected VpnServiceConfig(Parcel in) {
        transports = in.readString();
        lastSession = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null.
        dest.writeString(transports);
        dest.writeString(lastSession);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<VpnServiceConfig> CREATOR = new Creator<VpnServiceConfig>() {
        @Override
        public VpnServiceConfig createFromParcel(Parcel in) {
            return new VpnServiceConfig(in);
        }

        @Override
        public VpnServiceConfig[] newArray(int size) {
            return new VpnServiceConfig[size];
        }
    };
}
