/*
 * Logs a clear request for the carrier and schedules a RemoteConfigFetchTask of type 0. The task
 * runs on the executor held in the repository's d field, and the callable returns at once without
 * waiting for it.
 */
package app.sdk.support;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import bolts.Task;

import java.util.concurrent.Callable;

public final class ConfigClearCallable implements Callable {
    public final RemoteConfigLoader loader;

    public ConfigClearCallable(RemoteConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        RemoteConfigLoader remoteConfigLoader = this.loader;
        RemoteConfigRepository remoteConfigRepository = remoteConfigLoader.d;
        RemoteConfigRepository.LOG.debug(null, "Clear carrier: %s config data", remoteConfigRepository.b);
        // The returned Task is not kept, so this callable's caller never sees how the scheduled
        // work ends.
        Task.call(new RemoteConfigFetchTask(remoteConfigRepository, 0), remoteConfigRepository.d);
        return null;
    }
}
