/*
 * Retry decision for RetryRunner.RetryHandler: given the attempt count and the error, it returns a
 * completed task holding whether to retry. Kind 0, which DEFAULT_HANDLER uses, retries unless the
 * failure is a network error caused by an API request that hit an unknown host. Any other kind
 * never retries.
 */
package app.sdk.support;

import java.net.UnknownHostException;

import api.ApiRequestException;
import errors.NetworkError;
import errors.VpnError;
import bolts.Task;
import util.Throwables;

public final class NetworkErrorHandler implements com.anchorfree.sdk.RetryRunner.RetryHandler {

    public static final NetworkErrorHandler DEFAULT_HANDLER = new NetworkErrorHandler(0);

    public final int kind;

    public NetworkErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Task a(int tries, Throwable error) {
        switch (kind) {
            case 0: {
                // Unwrapping the error first lets wrapped exceptions still reach the NetworkError
                // check below.
                VpnError vpnError = VpnError.unWrap(Throwables.unwrap(error));
                com.anchorfree.sdk.PartnerBackend.LOG.debug(error, "Will handleNetwork with");
                Throwable cause;
                Boolean retry;
                // For example, a NetworkError wrapping an ApiRequestException that wraps an
                // UnknownHostException gives false. The same chain with a SocketTimeoutException
                // gives true, and so does any error that is not a NetworkError.
                if (vpnError instanceof NetworkError && (cause = ((NetworkError) vpnError).getCause()) instanceof ApiRequestException) {
                    retry = !(((ApiRequestException) cause).getCause() instanceof UnknownHostException);
                } else {
                    retry = Boolean.TRUE;
                }
                return Task.forResult(retry);
            }
            default: {
                return Task.forResult(Boolean.FALSE);
            }
        }
    }
}
