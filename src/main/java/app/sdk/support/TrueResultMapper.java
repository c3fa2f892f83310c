package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

/**
 * Continuation that ignores the task and its outcome and always yields Boolean.TRUE, shared
 * through INSTANCE.
 */
public final class TrueResultMapper implements Continuation {
    public static final TrueResultMapper INSTANCE = new TrueResultMapper();
    @Override
    public final Object then(Task task) {
        return Boolean.TRUE;
    }
}
