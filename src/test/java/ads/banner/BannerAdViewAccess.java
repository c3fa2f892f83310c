package ads.banner;

/** BannerAdView's constructor is protected; the SDK makes it from its own package. */
public final class BannerAdViewAccess {
    /**
     * This class sits in the same package, so it can call the protected constructor.
     */
    public static BannerAdView create(android.content.Context context) {
        return new BannerAdView(context);
    }
}
