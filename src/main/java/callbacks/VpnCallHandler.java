package callbacks;

import android.os.Parcelable;

/**
 * A VPN-call listener for the calls of one parcel type.
 */
public abstract class VpnCallHandler<T extends Parcelable> implements VpnCallListener {
    /**
     * Kept so a parcel can be matched against T at run time, since generics are erased.
     */
    public final Class<T> type;

    protected VpnCallHandler(Class<T> type) {
        this.type = type;
    }
}
