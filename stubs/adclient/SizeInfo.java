// Stand-in for Google Mobile Ads, which no registry serves: the ad size of a request, carried
// as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;

import app.ads.BundleParcel;

public class SizeInfo extends BundleParcel {
    public static final Creator<SizeInfo> CREATOR = creator(SizeInfo::new, SizeInfo[]::new);

    public SizeInfo(Bundle data) {
        super(data);
    }
}
