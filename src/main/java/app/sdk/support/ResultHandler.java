/*
 * Continuation with three branches chosen by kind: kind 0 caches a non-null task result in a
 * ResultCache and passes it on, kind 1 stores the first State on a DelayedTaskScheduler and
 * schedules a follow-up task, and any other kind ignores the task and returns the VpnController's
 * current state.
 */
package app.sdk.support;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import model.State;
import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;

public final class ResultHandler implements Continuation {

    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int index) {
        this.kind = index;
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                ResultCache cache = (ResultCache) this.target;
                // A null result leaves the previously cached entry in place, but null is still
                // returned to the next continuation.
                if (task.getResult() != null) {
                    cache.cached = (ResultCache.Entry) task.getResult();
                }
                return (ResultCache.Entry) task.getResult();
            case 1:
                DelayedTaskScheduler owner = (DelayedTaskScheduler) this.target;
                // The null check and the assignment run under the owner's lock, so two results
                // arriving together cannot both schedule a task.
                synchronized (owner.lock) {
                    // Only the first state is kept; the follow-up task runs 30 seconds later.
                    if (owner.state == null) {
                        owner.state = (State) task.getResult();
                        ScheduledExecutorService scheduledExecutorService = owner.executor;
                        CancellationToken token = owner.tokenSource.getToken();
                        // The scheduled task gets the owner's handler, listener, current
                        // cancellation token and kind 1.
                        DelayedTaskScheduler.ScheduledTask scheduledTask = new DelayedTaskScheduler.ScheduledTask(owner.handler, owner, token, owner.listener, 1);
                        owner.future = scheduledExecutorService.schedule(scheduledTask, 30L, TimeUnit.SECONDS);
                    }
                    return null;
                }
            default:
                return ((VpnController) this.target).stateHolder.getState();
        }
    }

}
