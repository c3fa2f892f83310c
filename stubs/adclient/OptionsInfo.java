// Stand-in for Google Mobile Ads, which no registry serves: a request's search options, carried
// as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;

import app.ads.BundleParcel;

public class OptionsInfo extends BundleParcel {
    public static final Creator<OptionsInfo> CREATOR = creator(OptionsInfo::new, OptionsInfo[]::new);

    public OptionsInfo(Bundle data) {
        super(data);
    }
}
