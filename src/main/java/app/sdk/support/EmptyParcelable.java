/*
 * Parcelable with no fields: writing adds nothing to the parcel and reading takes nothing from it,
 * so only the object's type travels.
 */
package app.sdk.support;

import android.os.Parcel;
import android.os.Parcelable;

public class EmptyParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

    }

    public EmptyParcelable() {

    }

    /**
     * Reads nothing, matching writeToParcel writing nothing, so the parcel position stays where
     * the next item begins.
     */
    public EmptyParcelable(final Parcel in) {

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<EmptyParcelable> CREATOR = new Creator<EmptyParcelable>() {
        public EmptyParcelable createFromParcel(final Parcel source) {

            return new EmptyParcelable(source);
        }

        @Override
        public EmptyParcelable[] newArray(final int size) {
            return new EmptyParcelable[size];
        }
    };
}
