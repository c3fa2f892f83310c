package app.transport;

import bolts.Continuation;
import bolts.Task;

/**
 * Always yields a failed task, even when the given task succeeded.
 */
public final class FallbackTaskContinuation implements Continuation {
    public final Task fallbackTask;

    @Override
    public final Object then(Task task) {
        Task fallbackTask2 = this.fallbackTask;
        // Fails with the task's own error if it has one, otherwise with the fallback task's error.
        return Task.forError(task.isFaulted() ? task.getError() : fallbackTask2.getError());
    }

    public FallbackTaskContinuation(Task fallbackTask2) {
        this.fallbackTask = fallbackTask2;
    }
}
