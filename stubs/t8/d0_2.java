// Stand-in for Google Mobile Ads, which no registry serves: the AdLoader builder (P3 forNativeAd, B0 withNativeAdOptions,
// P2 withAdListener, b build). A built loader fills a request with a NativeAd, or reports no fill
// to the ad listener when the ad unit id is empty.
package t8;

import android.os.RemoteException;

import n8.AdStandIn;

public final class d0_2 {
    private final String adUnitId;
    private app.ads.l20 nativeListener;
    private c3_2 adListener;

    d0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void P3(app.ads.l20 listener) throws RemoteException {
        nativeListener = listener;
    }

    /**
     * Options are dropped here; Google Mobile Ads applies them to loaded native ads.
     */
    public void B0(app.ads.ss options) throws RemoteException { }

    public void P2(c3_2 listener) throws RemoteException {
        adListener = listener;
    }

    public o2_2 b() throws RemoteException {
        return new o2_2(new p2_2() {
            @Override
            public void a(a2_2 request) {
                AdStandIn.post(() -> {
                    if (AdStandIn.fills(adUnitId)) {
                        if (nativeListener != null) nativeListener.listener.a(new app.ads.k20(adUnitId));
                    } else if (adListener != null) {
                        adListener.listener.c(AdStandIn.noFill());
                    }
                });
            }
        });
    }
}
