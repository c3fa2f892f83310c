// Stand-in for Google Mobile Ads, which no registry serves: the binder callback of a failed ad (u gets the error
// parcel).
package app.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface b10 {
    void u(Bundle error) throws RemoteException;
}
