/*
 * Wraps one SessionConfig so it can go through a Parcel. Writing stores it as a nested parcelable,
 * and reading restores it with SessionConfig's class loader.
 */
package app.sdk.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

public class ParcelableWrapper implements Parcelable {

    public final SessionConfig config;

    public ParcelableWrapper(Parcel parcel) {
        SessionConfig value = parcel.readParcelable(SessionConfig.class.getClassLoader());
        // A parcel without a config throws NullPointerException here, so a wrapper read from a
        // parcel always holds a config. The other constructor does not check for null.
        Objects.requireNonNull(value);
        this.config = value;
    }

    public ParcelableWrapper(SessionConfig config) {
        this.config = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(config, i);
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the wrapper from a Parcel.
     */
    public static final Creator<ParcelableWrapper> CREATOR = new Creator<ParcelableWrapper>() {

        @Override
        public ParcelableWrapper createFromParcel(Parcel parcel) {
            return new ParcelableWrapper(parcel);
        }

        @Override
        public ParcelableWrapper[] newArray(int i) {
            return new ParcelableWrapper[i];
        }
    };
}
