/*
 * Runs one of two lookups, chosen by the type code given at construction. Type 0 parses the
 * tracker-delegate entry of the SDK config store into a ClassSpec with Gson. Any other type
 * returns the absolute path of the service's log file. The target object must match the type code,
 * or the cast throws ClassCastException.
 */
package app.sdk.support;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import logging.Logger;
import instantiation.ClassSpec;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class CacheLookupCallable implements Callable {
    public final int type;
    public final Object target;

    public CacheLookupCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        String str = "";
        switch (this.type) {
            case 0:
                com.anchorfree.sdk.SdkConfigStore config = (com.anchorfree.sdk.SdkConfigStore) this.target;
                String json = config.prefs.e("sdk:config:extra:internal:config:tracker:delegate", str);
                return config.gson.fromJson(json, ClassSpec.class);
            default:
                AFVpnService vpnService = ((com.anchorfree.vpnsdk.vpnservice.VpnServiceHost) this.target).service;
                Objects.requireNonNull(vpnService.logger);
                File logFile = Logger.fileStore.getLogFile(vpnService.getCacheDir());
                // A null log file gives the empty string instead of null, so this branch always
                // returns a String.
                return (logFile != null) ? logFile.getAbsolutePath() : str;
        }
    }
}
