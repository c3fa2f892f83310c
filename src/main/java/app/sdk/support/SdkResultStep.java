/*
 * Logs the outcome of a step in the VPN control through the SDK's logger, then lets the chain go
 * on with no value.
 */
package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

/**
 * Logs how a step of the VPN control ended.
 */
public final class SdkResultStep implements Continuation {
    private final com.anchorfree.sdk.SdkVpnControl sdk;

    public SdkResultStep(com.anchorfree.sdk.SdkVpnControl sdk, int unused) {
        this.sdk = sdk;
    }

    @Override
    public Object then(Task task) {
        // The error is null when the step succeeded.
        sdk.logger.debug(task.getError(), "Step done, cancelled: %s", task.isCancelled());
        return null;
    }
}
