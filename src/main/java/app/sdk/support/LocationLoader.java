/*
 * Continuation that ignores its input, loads from the backend's ClientProvider, runs a
 * LocationsContinuation of kind 0 on success, and passes the final outcome to a continuation built
 * from the result callback on the backend's callbacks executor.
 */
package app.sdk.support;

import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;
import callbacks.ResultCallback;
import locations.LocationsContinuation;
import tasks.TaskExecutors;

public final class LocationLoader implements Continuation {
    public final com.anchorfree.sdk.PartnerBackend core;
    public final ResultCallback callback;


    public LocationLoader(com.anchorfree.sdk.PartnerBackend core, ResultCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        ClientProvider api = core.provider;
        // onSuccessTask skips the LocationsContinuation for a failed or cancelled load and carries
        // that outcome on, so the final continueWith step still receives it.
        return api.load()
                  .onSuccessTask(new LocationsContinuation(api, 0), TaskExecutors.IMMEDIATE, null)
                  .continueWith(com.anchorfree.sdk.TaskCallbacks.a(callback), core.callbacks, null);
    }
}
