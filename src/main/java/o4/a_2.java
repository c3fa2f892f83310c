package o4;

import bolts.Continuation;
import bolts.Task;

/**
 * Goes on with no earlier connection time when it could not be read.
 */
public final class a_2 implements Continuation<Long, Task<Long>> {
    private final o_2 step;

    public a_2(o_2 step) {
        this.step = step;
    }

    @Override
    public Task<Long> then(Task<Long> task) {
        return task.isFaulted() ? Task.forResult(0L) : task;
    }
}
