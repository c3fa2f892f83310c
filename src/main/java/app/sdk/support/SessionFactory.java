/*
 * Shared continuation that turns a finished task's VpnSessionInfo.Builder result into a
 * VpnSessionInfo. A failed task or a null result makes requireNonNull throw, and Bolts records
 * that as this continuation's failure.
 */
package app.sdk.support;

import java.util.Objects;

import bolts.Task;
import bolts.Continuation;

public final class SessionFactory implements Continuation {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.VpnSessionInfo.Builder session = (com.anchorfree.sdk.VpnSessionInfo.Builder) task.getResult();
        Objects.requireNonNull(session);
        return new com.anchorfree.sdk.VpnSessionInfo(session);
    }
}
