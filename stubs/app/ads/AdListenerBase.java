// Stand-in for Google Mobile Ads, which no registry serves: IAdListener's local side, the ad lifecycle calls.
package app.ads;

/**
 * Declares, with no bodies, the ad lifecycle, error, preload and result-handler calls that a
 * listener's local side must implement.
 */
public abstract class AdListenerBase {
    public abstract void onAdClicked();
    public abstract void onAdClosed();
    public abstract void onAdDismissed();
    public abstract void onAdImpression();
    public abstract void onAdLoaded();
    public abstract void onAdMetadata(AdMetadata meta);
    public abstract void onAdMuted();
    public abstract void onAdOpened();
    public abstract void onAdShown();
    public abstract void onAppEvent(String key, String value);
    public abstract void onErrorInfo(client.AdErrorParcel info);
    public abstract void onPreload(PreloadInfo event, String bundle);
    public abstract void onVideoStart();
    public abstract void onVideoEnd();
    public abstract void onVideoComplete();
    public abstract void onRewardItem(RewardItem item);
    public abstract void setResultHandler(AdResultHandler handler);
    public abstract void cancelWithCode(int code);
    public abstract void onAdError(client.AdErrorParcel err);
    public abstract void onFailure(int code, String msg);
    public abstract void onAdLoadFailed(String info);
    public abstract void onFailureCode(int code);
}
