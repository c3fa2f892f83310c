// Stand-in for Google Mobile Ads, which no registry serves: the task that makes an AdLoader builder for an ad unit (d).
package t8;

import android.content.Context;

public final class i_2 {
    private final String adUnitId;

    public i_2(k_2 clients, Context context, String adUnitId, app.ads.vz adapters) {
        this.adUnitId = adUnitId;
    }

    public d0_2 d(Context context, boolean remote) {
        return new d0_2(adUnitId);
    }
}
