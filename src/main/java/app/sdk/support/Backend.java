package app.sdk.support;

import callbacks.ResultCallback;
import remote.ConfigResponse;

/**
 * The partner backend as the remote-config loader uses it: fetch asks for the carrier's config,
 * g whether the user is logged in.
 */
public interface Backend {
    /**
     * Both methods answer through their callback, not by returning.
     */
    void fetch(ResultCallback<ConfigResponse> callback);

    void g(ResultCallback<Boolean> callback);
}
