/*
 * Three continuations, chosen by type, all wrapped so that any throwable, checked or not, leaves
 * then unchanged through rethrow. Type 0 builds a TransportSession from the endpoint result. Type
 * 1 calls i on the bound service. Other types report the task's outcome to a ResultCallback and
 * then pass it on.
 */
package app.sdk.support;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import errors.VpnError;
import callbacks.ResultCallback;
import net.Endpoint;
import bolts.Continuation;
import bolts.Task;
import vpn.ServiceBinding;

import java.util.Objects;

public final class GuardedContinuation implements Continuation {
    public final int type;
    public final Object target;

    public GuardedContinuation(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.type) {
                case 0:
                    SessionManager sessionManager = (SessionManager) this.target;
                    return new TransportSession(sessionManager.context, (Endpoint) task.getResult(), sessionManager.listener, null);

                case 1:
                    return ((AFVpnService) ((ServiceBinding) this.target).service).i();

                default:
                    ResultCallback callback = (ResultCallback) this.target;
                    try {
                        // A faulted task's error is thrown into the catch below. It is reported on
                        // the same path as a null result or an exception from success.
                        if (!task.isFaulted()) {
                            Object result = task.getResult();
                            Objects.requireNonNull(result);
                            callback.success(result);
                        } else {
                            throw task.getError();
                        }
                    } catch (Throwable th) {
                        // The failure is reported and then rethrown, so the callback hears it and
                        // the task made by this continuation still faults. If success itself
                        // throws, failure is called after success.
                        callback.failure(VpnError.cast(th));
                        throw th;
                    }
                    // Reached only after success returned normally; the original result is passed
                    // on unchanged.
                    return task.getResult();
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
