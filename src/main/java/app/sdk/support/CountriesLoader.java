/*
 * Continuation that ignores its incoming task and starts a retried "countries" load through the
 * backend's retry runner, using a CountriesLoadStep for the listener, the current cache config and
 * the backend's retry handler. The outcome is passed to a continuation built from the result
 * callback, run on the backend's callbacks executor.
 */
package app.sdk.support;

import api.CountriesListener;
import bolts.Continuation;
import bolts.Task;
import callbacks.ResultCallback;

public final class CountriesLoader implements Continuation {
    public final com.anchorfree.sdk.PartnerBackend core;
    public final CountriesListener listener;
    public final ResultCallback callback;


    public CountriesLoader(com.anchorfree.sdk.PartnerBackend core, CountriesListener listener, ResultCallback callback) {
        this.core = core;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        return core.retryRunner.execute("countries", new CountriesLoadStep(core, listener), core.cacheConfig.get(), core.retryHandler())
                .continueWith(com.anchorfree.sdk.TaskCallbacks.a(callback), core.callbacks, null);
    }
}
