/*
 * Binder stub that decodes incoming rewarded-ad callback transactions and calls the matching
 * method on the subclass, which must be a RewardedAdController, since every handled code casts
 * this to it. Codes 1 to 7 map to opened, closed, reward earned, two error forms, impression and
 * click. Each handled code finishes by writing a no-exception reply and returns true.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RewardedAdCallbackStub extends BinderBase implements RewardedAdCallback {
    public RewardedAdCallbackStub() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                ((RewardedAdController)this).onAdOpened();
                break;
            case 2:
                ((RewardedAdController)this).onAdClosed();
                break;
            case 3: {
                // A null binder yields a null reward; an in-process binder is used directly,
                // otherwise it is wrapped in a proxy.
                IBinder binder = data.readStrongBinder();
                RewardItem reward;
                if (binder == null) {
                    reward = null;
                } else {
                    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
                    reward = local instanceof RewardItem ? (RewardItem) local : new RewardItemProxy(binder);
                }
                ParcelUtils.checkConsumed(data);
                ((RewardedAdController)this).onRewardEarned(reward);
                break;
            }
            case 4: {
                int error = data.readInt();
                ParcelUtils.checkConsumed(data);
                ListenerBinding binding = ((RewardedAdController)this).binding;
                binding.listener.reportError(binding.target, error);
                break;
            }
            case 5: {
                client.AdErrorParcel error = (client.AdErrorParcel) ParcelUtils.readTyped(data, client.AdErrorParcel.CREATOR);
                ParcelUtils.checkConsumed(data);
                ListenerBinding binding = ((RewardedAdController)this).binding;
                // Only the parcel's error code is passed on, so both error forms reach the
                // listener through the same reportError call.
                binding.listener.reportError(binding.target, error.errorCode);
                break;
            }
            case 6:
                ((RewardedAdController)this).onAdImpression();
                break;
            case 7:
                ((RewardedAdController)this).onAdClicked();
                break;
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
