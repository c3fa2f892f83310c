// Stand-in for Google Mobile Ads, which no registry serves: the remote callback of a failed ad.
package app.ads;

import android.os.RemoteException;

public interface AdFailureCallback {
    void onAdFailed(client.AdErrorInfo error) throws RemoteException;
}
