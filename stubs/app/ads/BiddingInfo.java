// Stand-in for Google Mobile Ads, which no registry serves: a request's bidding info, carried as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BiddingInfo implements Parcelable {
    public final Bundle data;

    public BiddingInfo(Bundle data) {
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

    public static final Creator<BiddingInfo> CREATOR = new Creator<BiddingInfo>() {
        @Override
        public BiddingInfo createFromParcel(Parcel in) {
            return new BiddingInfo(in.readBundle(BiddingInfo.class.getClassLoader()));
        }

        @Override
        public BiddingInfo[] newArray(int size) {
            return new BiddingInfo[size];
        }
    };
}
