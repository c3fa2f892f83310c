// Stand-in for Google Mobile Ads, which no registry serves: the proxy of a remote IRewardItem.
package app.ads;

import android.os.IBinder;

public class RewardItemProxy extends BinderProxy implements RewardItem {
    public RewardItemProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }
}
