// Stand-in for Google Mobile Ads, which no registry serves: NativeAdOptions as the loader takes them.
package app.ads;

public final class ss {
    /**
     * Every option is dropped here, while the real NativeAdOptions keeps each one for its getters.
     */
    public ss(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, t8.a3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) { }
}
