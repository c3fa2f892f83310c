package app.sdk.support;

import com.anchorfree.sdk.i0_2;

import java.util.concurrent.Callable;

public final class TrackingConfigLoader implements Callable {

    public final i0_2 sdk;

    public TrackingConfigLoader(i0_2 sdk) {
        this.sdk = sdk;
    }

    @Override
    public final Object call() {
        // Returns an empty string when no tracking config is stored.
        return sdk.d.e("sdk:config:extra:tracking", "");
    }

}
