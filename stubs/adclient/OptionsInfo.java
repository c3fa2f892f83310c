// Stand-in for Google Mobile Ads, which no registry serves: a request's search options, carried as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class OptionsInfo implements Parcelable {
    public final Bundle data;

    public OptionsInfo(Bundle data) {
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

    public static final Creator<OptionsInfo> CREATOR = new Creator<OptionsInfo>() {
        @Override
        public OptionsInfo createFromParcel(Parcel in) {
            return new OptionsInfo(in.readBundle(OptionsInfo.class.getClassLoader()));
        }

        @Override
        public OptionsInfo[] newArray(int size) {
            return new OptionsInfo[size];
        }
    };
}
