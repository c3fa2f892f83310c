package app.sdk.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Parcels two strings, writing x then y and reading them back in that same order. Both must be
 * non-null for the round trip to work.
 */
public class StringPairParcelable implements Parcelable {

    public static final Creator<StringPairParcelable> CREATOR = new Creator<StringPairParcelable>() {
        @Override
        public StringPairParcelable createFromParcel(Parcel in) {
            return new StringPairParcelable(in);
        }

        @Override
        public StringPairParcelable[] newArray(int size) {
            return new StringPairParcelable[size];
        }
    };

    public final String x;
    public final String y;

    public StringPairParcelable(String x, String y) {
        this.x = x;
        this.y = y;
    }

    public StringPairParcelable(Parcel in) {
        // A null string in the parcel makes construction throw NullPointerException, so writing a
        // null x or y breaks reading.
        this.x = Objects.requireNonNull(in.readString());
        this.y = Objects.requireNonNull(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(x);
        dest.writeString(y);
    }

}
