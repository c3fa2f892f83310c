// Stand-in for Google Mobile Ads, which no registry serves: an ad error as it crosses a binder (code, message,
// domain, cause).
package client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries an ad error across a binder, but unlike the library's parcel, it writes no cause or
 * response info.
 */
public class AdErrorParcel implements Parcelable {
    public final int errorCode;
    public final String message;
    public final String domain;
    public final AdErrorParcel cause;

    public AdErrorParcel(int errorCode, String message, String domain, AdErrorParcel cause, IBinder responseInfo) {
        this.errorCode = errorCode;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(message);
        dest.writeString(domain);
    }

    public static final Creator<AdErrorParcel> CREATOR = new Creator<AdErrorParcel>() {
        @Override
        public AdErrorParcel createFromParcel(Parcel in) {
            return new AdErrorParcel(in.readInt(), in.readString(), in.readString(), null, null);
        }

        @Override
        public AdErrorParcel[] newArray(int size) {
            return new AdErrorParcel[size];
        }
    };
}
