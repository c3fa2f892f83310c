// Stand-in for Google Mobile Ads, which no registry serves: a request's bidding info, carried
// as a Parcelable with its data in a Bundle.
package app.ads;

import android.os.Bundle;

public class BiddingInfo extends BundleParcel {
    public static final Creator<BiddingInfo> CREATOR = creator(BiddingInfo::new, BiddingInfo[]::new);

    public BiddingInfo(Bundle data) {
        super(data);
    }
}
