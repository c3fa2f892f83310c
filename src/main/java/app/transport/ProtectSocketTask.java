/*
 * Callable that asks the VPN service to protect a socket's file descriptor, which keeps that
 * socket's traffic outside the tunnel. It returns whether protection succeeded, boxed as a
 * Boolean.
 */
package app.transport;

import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ProtectSocketTask implements Callable {
    public final VpnServiceHost service;
    public final ParcelFileDescriptor fileDescriptor;

    public ProtectSocketTask(VpnServiceHost serviceWrapper, ParcelFileDescriptor parcelFileDescriptor) {
        this.service = serviceWrapper;
        this.fileDescriptor = parcelFileDescriptor;
    }

    @Override
    public final Object call() throws IOException {
        VpnServiceHost serviceWrapper = this.service;
        ParcelFileDescriptor parcelFileDescriptor = this.fileDescriptor;
        boolean isProtected = serviceWrapper.service.protect(parcelFileDescriptor.getFd());
        // The descriptor copy is released only after protect has run. An IOException from close
        // propagates out of call and faults the wrapping task.
        parcelFileDescriptor.close();
        return isProtected;
    }
}
