package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * A client callback that the service keeps until the client goes; it hears the VPN's errors.
 */
public interface RemoteVpnCallback extends IInterface {
    /**
     * ServiceErrorHandler always sends a StateParcel as the error.
     */
    void onError(Parcelable error) throws RemoteException;
}
