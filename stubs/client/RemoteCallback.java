// Stand-in for Google Mobile Ads, which no registry serves: a call to a remote listener.
package client;

import android.os.RemoteException;

public interface RemoteCallback {
    void call() throws RemoteException;
}
