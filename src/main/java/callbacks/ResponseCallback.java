package callbacks;

import errors.VpnError;

/**
 * The answer of one backend request: the response body, or the error.
 */
public interface ResponseCallback {
    /**
     * ClientProvider.call completes its task from one of these; calling both throws there.
     */
    void onResponse(String body);

    void onFailure(VpnError error);
}
