package o4;

import bolts.Continuation;
import bolts.Task;

/**
 * Goes on with no earlier connection time when it could not be read.
 */
public final class MissingTimeFallback implements Continuation<Long, Task<Long>> {
    private final ConnectionStartReporter step;

    public MissingTimeFallback(ConnectionStartReporter step) {
        this.step = step;
    }

    @Override
    public Task<Long> then(Task<Long> task) {
        // A cancelled task passes through as it is; only a fault becomes 0, which leaves
        // since_last out.
        return task.isFaulted() ? Task.forResult(0L) : task;
    }
}
