package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A client's traffic callback: M gets the bytes sent and received.
 */
public interface RemoteTrafficListener extends IInterface {
    /**
     * Both counts are longs, sent bytes first, then received.
     */
    void M(long tx, long rx) throws RemoteException;
}
