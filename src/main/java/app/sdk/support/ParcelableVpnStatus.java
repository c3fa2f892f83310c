/*
 * Wraps a StateParcel so that a VPN status or error can be passed as a Parcelable. The Parcel
 * constructor and writeToParcel must stay symmetric, because the parcel holds only the nested
 * StateParcel, which is read back with its own class loader. Android uses CREATOR to rebuild
 * instances.
 */
package app.sdk.support;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableVpnStatus implements Parcelable {
    public final app.transport.StateParcel status;

    public ParcelableVpnStatus(Parcel in) {
        status = in.readParcelable(app.transport.StateParcel.class.getClassLoader());
    }

    public ParcelableVpnStatus(errors.VpnError error) {
        status = new app.transport.StateParcel(error);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, flags);
    }

    public static final Creator<ParcelableVpnStatus> CREATOR = new Creator<ParcelableVpnStatus>() {
        @Override
        public ParcelableVpnStatus createFromParcel(Parcel in) {
            return new ParcelableVpnStatus(in);
        }

        @Override
        public ParcelableVpnStatus[] newArray(int size) {
            return new ParcelableVpnStatus[size];
        }
    };
}
