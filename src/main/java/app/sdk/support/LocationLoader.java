package app.sdk.support;

import completion.CompletionCallback;
import locations.LocationsApi;
import locations.LocationsContinuation;
import tasks.Continuation;
import tasks.Task;

/**
 * Loads locations and passes the outcome to the callback on the core's executor h.
 */
public final class LocationLoader implements Continuation {
    public final com.anchorfree.sdk.e_2 core;
    public final CompletionCallback callback;


    public LocationLoader(com.anchorfree.sdk.e_2 core, CompletionCallback callback) {
        this.core = core;
        this.callback = callback;
    }

    @Override
    public final Object process(Task task) {
        LocationsApi api = (LocationsApi) core.f;
        // The follow-up step runs on the immediate executor; only the callback is moved to h.
        return api.load()
                  .onSuccessTask(new LocationsContinuation(api, 0), Task.IMMEDIATE_EXECUTOR, null)
                  .continueWith(com.anchorfree.sdk.c_2.a(callback), core.h, null);
    }
}
