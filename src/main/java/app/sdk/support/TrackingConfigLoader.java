package app.sdk.support;

import com.anchorfree.sdk.SdkConfigStore;

import java.util.concurrent.Callable;

/**
 * Returns the raw string stored under the extra tracking key in the SDK config prefs, without
 * parsing it.
 */
public final class TrackingConfigLoader implements Callable {

    public final SdkConfigStore sdk;

    public TrackingConfigLoader(SdkConfigStore sdk) {
        this.sdk = sdk;
    }

    @Override
    public final Object call() {
        return sdk.prefs.e("sdk:config:extra:tracking", "");
    }

}
