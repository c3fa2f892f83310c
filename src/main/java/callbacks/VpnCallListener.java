package callbacks;

import android.os.Parcelable;

/**
 * Hears the calls that the VPN service makes to its clients, each carried in a parcel.
 */
public interface VpnCallListener {
    /**
     * Every call arrives as a plain Parcelable; listeners check its class themselves.
     */
    void onVpnCall(Parcelable parcel);
}
