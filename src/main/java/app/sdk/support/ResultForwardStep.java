package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

/**
 * Hands a task's outcome to a callback whose own task the caller already holds.
 */
public final class ResultForwardStep implements Continuation {
    private final com.anchorfree.sdk.TaskCallbacks.TaskCallback callback;

    public ResultForwardStep(com.anchorfree.sdk.TaskCallbacks.TaskCallback callback, int unused) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) throws Exception {
        // The whole task is handed on, faulted or cancelled too; this step adds nothing of its
        // own.
        return com.anchorfree.sdk.TaskCallbacks.a(callback).then(task);
    }
}
