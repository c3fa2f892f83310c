// Stand-in for Google Mobile Ads, which no registry serves: a native ad request's options, carried as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class NativeOptions implements Parcelable {
    public final Bundle data;

    public NativeOptions(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    public static final Creator<NativeOptions> CREATOR = new Creator<NativeOptions>() {
        @Override
        public NativeOptions createFromParcel(Parcel in) {
            return new NativeOptions(in.readBundle(NativeOptions.class.getClassLoader()));
        }

        @Override
        public NativeOptions[] newArray(int size) {
            return new NativeOptions[size];
        }
    };
}
