// Stand-in for Google Mobile Ads, which no registry serves: the request's location info, carried as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RequestInfo implements Parcelable {
    public final Bundle data;

    public RequestInfo(Bundle data) {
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

    public static final Creator<RequestInfo> CREATOR = new Creator<RequestInfo>() {
        @Override
        public RequestInfo createFromParcel(Parcel in) {
            return new RequestInfo(in.readBundle(RequestInfo.class.getClassLoader()));
        }

        @Override
        public RequestInfo[] newArray(int size) {
            return new RequestInfo[size];
        }
    };
}
