// Stand-in for Google Mobile Ads, which no registry serves: the SDK's configuration, carried as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Config implements Parcelable {
    public final Bundle data;

    public Config(Bundle data) {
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

    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in.readBundle(Config.class.getClassLoader()));
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
