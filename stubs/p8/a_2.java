// Stand-in for Google Mobile Ads, which no registry serves: AppOpenAd.
package p8;

import android.app.Activity;
import android.content.Context;

import n8.AdStandIn;

public class a_2 extends AdStandIn.FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** load, with the orientation (1 = portrait). */
    public static void a(Context context, String adUnitId, n8.e_2 request, int orientation, a_3 loadCallback) {
        AdStandIn.post(() -> {
            if (AdStandIn.fills(adUnitId)) loadCallback.k(new a_2(adUnitId));
            else loadCallback.j(AdStandIn.noFill());
        });
    }

    /** show. */
    public void c(Activity activity) {
        present();
    }

    /** AppOpenAdLoadCallback (j failed, k loaded). */
    public abstract static class a_3 {
        public abstract void j(n8.j_2 error);

        public abstract void k(Object ad);
    }
}
