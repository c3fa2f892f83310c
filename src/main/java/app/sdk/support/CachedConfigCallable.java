/*
 * Returns the cached remote config for a carrier while it is younger than maxAgeMillis, and null
 * otherwise. The age is measured against a time value read with a key built from the carrier id
 * and the remote-time prefix, with 0L passed as the fallback.
 */
package app.sdk.support;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import logging.Logger;
import remote.ConfigResponse;

import java.util.concurrent.Callable;

public final class CachedConfigCallable implements Callable {
    public final RemoteConfigLoader loader;
    public final long maxAgeMillis;

    public CachedConfigCallable(RemoteConfigLoader loader, long maxAgeMillis) {
        this.loader = loader;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public final Object call() {
        Logger logger;
        String format;
        RemoteConfigLoader loader = this.loader;
        long maxAgeMillis = this.maxAgeMillis;
        ConfigResponse cached = loader.d.b();
        RemoteConfigRepository configRepository = loader.d;
        com.anchorfree.sdk.CarrierPrefs prefs = configRepository.c;
        String carrierId = configRepository.b;
        long storedAt = prefs.a.a(prefs.a(carrierId, "pref:config:remote:time:"), 0L);

        // Math.abs counts a clock set backwards as age too. Example with maxAgeMillis 60000 and a
        // stored time of 1000: now 50000 gives age 49000 and keeps the entry, while now 70000
        // gives age 69000 and drops it. A stored time of 0 makes any current clock exceed the
        // limit.
        if (cached == null || Math.abs(System.currentTimeMillis()-storedAt) >= maxAgeMillis) {
            cached = null;
        } else {
            logger = RemoteConfigLoader.LOG;
            format = "loadConfig carrier: %s got from cache: %s";
            Object[] objArr = {loader.c, cached.toString()};
            logger.debug(null, format, objArr);
        }
        return cached;
    }
}
