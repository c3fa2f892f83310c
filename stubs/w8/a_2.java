// Stand-in for Google Mobile Ads, which no registry serves: InterstitialAd.
package w8;

import android.app.Activity;
import android.content.Context;

import n8.AdStandIn;

public class a_2 extends AdStandIn.FullScreenAd {
    public a_2(String adUnitId) {
        super(adUnitId);
    }

    /** load. */
    public static void a(Context context, String adUnitId, n8.e_2 request, b_2 loadCallback) {
        AdStandIn.post(() -> {
            if (AdStandIn.fills(adUnitId)) loadCallback.k(new a_2(adUnitId));
            else loadCallback.j(AdStandIn.noFill());
        });
    }

    /** show. */
    public void d(Activity activity) {
        present();
    }
}
