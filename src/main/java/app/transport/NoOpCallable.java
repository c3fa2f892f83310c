/*
 * Stateless Callable whose call always returns null; INSTANCE is a single shared copy.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

import bolts.TaskCompletionSource;

public final class NoOpCallable implements Callable<Object> {

    public static final NoOpCallable INSTANCE = new NoOpCallable();

    @Override
    public final Object call() {
        // Only reads the activity's pending result; nothing is returned
        TaskCompletionSource pending = StartVPNServiceShadowActivity.x;
        return null;
    }
}
