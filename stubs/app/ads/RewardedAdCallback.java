// Stand-in for Google Mobile Ads, which no registry serves: IRewardedAdCallback.
package app.ads;

import android.os.IInterface;

public interface RewardedAdCallback extends IInterface {
}
