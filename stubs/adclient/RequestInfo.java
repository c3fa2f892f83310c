// Stand-in for Google Mobile Ads, which no registry serves: the request's location info, carried
// as a Parcelable with its data in a Bundle.
package adclient;

import android.os.Bundle;

import app.ads.BundleParcel;

public class RequestInfo extends BundleParcel {
    public static final Creator<RequestInfo> CREATOR = creator(RequestInfo::new, RequestInfo[]::new);

    public RequestInfo(Bundle data) {
        super(data);
    }
}
