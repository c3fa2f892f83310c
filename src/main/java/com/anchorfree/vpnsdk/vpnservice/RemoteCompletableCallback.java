package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * A client's completion callback: K when the call is done, a4 with the error parcel when it failed.
 */
public interface RemoteCompletableCallback extends IInterface {
    /**
     * Unlike a4, K declares no RemoteException, so callers need not catch it.
     */
    void K();

    void a4(Parcelable error) throws RemoteException;
}
