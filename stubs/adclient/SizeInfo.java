// Stand-in for Google Mobile Ads, which no registry serves: the ad size of a request, carried as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SizeInfo implements Parcelable {
    public final Bundle data;

    public SizeInfo(Bundle data) {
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

    public static final Creator<SizeInfo> CREATOR = new Creator<SizeInfo>() {
        @Override
        public SizeInfo createFromParcel(Parcel in) {
            return new SizeInfo(in.readBundle(SizeInfo.class.getClassLoader()));
        }

        @Override
        public SizeInfo[] newArray(int size) {
            return new SizeInfo[size];
        }
    };
}
