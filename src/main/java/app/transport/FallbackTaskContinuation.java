package app.transport;

import c3.i_2;
import c3.k_2;

/**
 * Always yields a failed task, even when the given task succeeded.
 */
public final class FallbackTaskContinuation implements i_2 {
    public final k_2 fallbackTask;

    @Override
    public final Object a(k_2 task) {
        k_2 fallbackTask2 = this.fallbackTask;
        // Fails with the task's own error if it has one, otherwise with the fallback task's error.
        return k_2.i(task.o() ? task.k() : fallbackTask2.k());
    }

    public FallbackTaskContinuation(k_2 fallbackTask2) {
        this.fallbackTask = fallbackTask2;
    }
}
