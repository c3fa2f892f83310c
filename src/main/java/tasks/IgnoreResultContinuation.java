package tasks;

import bolts.Continuation;
import bolts.Task;

/**
 * Waits for a task and then goes on whatever its outcome: the next step gets an empty result.
 */
public final class IgnoreResultContinuation implements Continuation {
    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    @Override
    public Object then(Task task) {
        // The task's result and error are never read, so a failed task does not stop the chain.
        return Task.forResult(null);
    }
}
