/*
 * Type 0 passes the target file to the credentials source's static b. Any other type calls h on
 * the service held by the VpnServiceHost target. The target must match the type code, or the cast
 * throws ClassCastException.
 */
package app.sdk.support;

import com.anchorfree.sdk.HydraCredentialsSource;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileOrStateCallable implements Callable {
    public final int type;
    public final Object target;

    public FileOrStateCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return HydraCredentialsSource.b((File) this.target);
            default:
                com.anchorfree.vpnsdk.vpnservice.VpnServiceHost serviceHolder = ((com.anchorfree.vpnsdk.vpnservice.VpnServiceHost) this.target);
                return serviceHolder.service.h();
        }
    }
}
