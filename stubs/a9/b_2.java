// Stand-in for Google Mobile Ads, which no registry serves: NativeAd (a destroy, b advertiser, c body, d call to action, e media
// content, f price, g star rating, h store) and its OnNativeAdLoadedListener (b_3).
package a9;

public abstract class b_2 {
    public abstract void a();
    public abstract String b();
    public abstract String c();
    public abstract String d();
    public abstract t8.l2_2 e();
    public abstract String f();
    public abstract Double g();
    public abstract String h();

    public interface b_3 {
        void a(b_2 nativeAd);
    }
}
