package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;

/**
 * A client callback that the service keeps until the client goes.
 */
public interface RemoteVpnCallback extends IInterface {
}
