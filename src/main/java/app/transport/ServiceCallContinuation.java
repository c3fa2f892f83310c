/*
 * Continuation that calls K() on the stored RemoteCompletableCallback and gives null to the next
 * task.
 */
package app.transport;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback;

public final class ServiceCallContinuation implements Continuation {
    public final RemoteCompletableCallback service;

    @Override
    public final Object then(Task task) {
        RemoteCompletableCallback service2 = this.service;
        // Runs the same way whether the task succeeded, failed or was cancelled, because the task
        // is never inspected.
        service2.K();
        return null;
    }

    public ServiceCallContinuation(RemoteCompletableCallback service2) {
        this.service = service2;
    }
}
