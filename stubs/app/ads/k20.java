// Stand-in for Google Mobile Ads, which no registry serves: the NativeAd that a filled load delivers. It carries the texts
// that the binding code reads, made from the request's ad unit id, and no image (c is null).
package app.ads;

import android.graphics.drawable.Drawable;

public final class k20 extends a9.b_2 {
    public final Assets a;
    public final Image c = null;
    private final t8.l2_2 media = new t8.l2_2();
    private final String adUnitId;

    public k20(String adUnitId) {
        this.adUnitId = adUnitId;
        a = new Assets("Sample ad");
    }

    @Override public void a() { }
    @Override public String b() { return "Advertiser"; }
    @Override public String c() { return "Served for " + adUnitId; }
    @Override public String d() { return "Install"; }
    @Override public t8.l2_2 e() { return media; }
    @Override public String f() { return null; }
    @Override public Double g() { return 4.5; }
    @Override public String h() { return "Google Play"; }

    /** The ad's remote side; r = headline. */
    public static final class Assets {
        final String headline;

        Assets(String headline) {
            this.headline = headline;
        }

        public String r() throws android.os.RemoteException {
            return headline;
        }
    }

    /** An image asset; b = its drawable. */
    public static final class Image {
        public Drawable b;
    }
}
