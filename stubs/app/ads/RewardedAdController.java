// Stand-in for Google Mobile Ads, which no registry serves: the rewarded ad's callback stub with its events and the
// listener binding that errors go to.
package app.ads;

public abstract class RewardedAdController extends RewardedAdCallbackStub {
    public ListenerBinding binding;

    public abstract void onAdOpened();

    public abstract void onAdClosed();

    public abstract void onRewardEarned(RewardItem reward);

    public abstract void onAdImpression();

    public abstract void onAdClicked();
}
