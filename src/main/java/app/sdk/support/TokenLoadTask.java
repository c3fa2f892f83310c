package app.sdk.support;

import java.util.concurrent.Callable;

/**
 * Reads the time that the stored configs were last marked changed (0 when never).
 */
public final class TokenLoadTask implements Callable<Long> {
    private final com.anchorfree.sdk.SdkConfigStore store;

    public TokenLoadTask(com.anchorfree.sdk.SdkConfigStore store) {
        this.store = store;
    }

    @Override
    public Long call() {
        // This key must match the one the change time is stored under.
        return store.prefs.a("sdk:config:carrier-payload-ts", 0L);
    }
}
