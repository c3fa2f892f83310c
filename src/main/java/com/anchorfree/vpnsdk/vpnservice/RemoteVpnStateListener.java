package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;

import app.transport.VpnState;

/**
 * A client's state callback: d0 gets each state of the VPN.
 */
public interface RemoteVpnStateListener extends IInterface {
    /**
     * RemoteException means the client's process is gone.
     */
    void d0(VpnState state) throws RemoteException;
}
