/*
 * Runnable holding two untyped operands and a type code, with its action chosen by type. Type 0 is
 * what ScheduledExecutorWrapper.execute builds to guard a task it was given.
 */
package app.transport;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ScheduledExecutorWrapper scheduledExecutorWrapper = (ScheduledExecutorWrapper) this.first;
                Runnable runnable = (Runnable) this.second;
                Objects.requireNonNull(scheduledExecutorWrapper);
                // Runs the task and hands anything it throws to the error handler.
                try {
                    runnable.run();
                } catch (Throwable e) {
                    scheduledExecutorWrapper.errorHandler.error(e, "");
                }
                return;
            default:
                x6.m_2.a_2 dispatcher = (x6.m_2.a_2) this.first;
                v6.c0_2 payload = (v6.c0_2) this.second;
                x6.m_2 listener = dispatcher.b;
                listener.A(payload);
                return;
        }
    }
}
