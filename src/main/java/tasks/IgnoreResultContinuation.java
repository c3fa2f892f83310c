package tasks;

import bolts.Continuation;
import bolts.Task;

/**
 * Waits for a task and then goes on whatever its outcome: the next step gets an empty result.
 */
public final class IgnoreResultContinuation implements Continuation<Object, Task<Void>> {
    public static final IgnoreResultContinuation INSTANCE = new IgnoreResultContinuation();

    @Override
    public Task<Void> then(Task<Object> task) {
        return Task.forResult(null);
    }
}
