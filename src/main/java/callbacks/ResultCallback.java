/*
 * Receives an operation's result of type T, or its VpnError.
 */
package callbacks;

import errors.VpnError;

public interface ResultCallback<T> {
    void success(T result);

    void failure(VpnError error);
}
