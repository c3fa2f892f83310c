// Stand-in for Google Mobile Ads, which no registry serves: IRewardItem.
package app.ads;

import android.os.IInterface;

public interface RewardItem extends IInterface {
}
