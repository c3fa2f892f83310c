// Stand-in for Google Mobile Ads, which no registry serves: the app's ad listener (each call a no-op unless
// overridden).
package app.ads;

public interface AdListener {
    default void onAdClicked() { }
    default void onAdClosed() { }
    default void onAdDismissed() { }
    default void onAdImpression() { }
    default void onAdLoaded() { }
    default void onAdMetadata(AdMetadata meta) { }
    default void onAdMuted() { }
    default void onAdOpened() { }
    default void onAdShown() { }
    default void onAppEvent(String key, String value) { }
    default void onVideoStart() { }
    default void onVideoEnd() { }
    default void onVideoComplete() { }
    default void onRewardItem(RewardItem item) { }
    default void onAdError(client.AdErrorParcel err) { }
    default void onAdLoadFailed(String info) { }
    default void onFailureCode(int code) { }
}
