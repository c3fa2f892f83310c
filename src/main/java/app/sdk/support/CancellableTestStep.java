/*
 * Runs when the HTTP probe of a connection test finishes. A cancelled probe is logged with its
 * state and attempt number and ends with null. Otherwise it waits for tester.config.d() and passes
 * the probe task, state, attempt and start time to ConnectionTestContinuation on the calling
 * thread.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;
import tasks.TaskExecutors;

import java.util.Objects;

public final class CancellableTestStep implements Continuation {
    public final SessionHolder tester;
    public final app.transport.ConnectionAttempt state;
    public final int attempt;
    public final long startTime;

    @Override
    public final Object then(Task result) {
        SessionHolder tester = this.tester;
        app.transport.ConnectionAttempt state = this.state;
        int attempt = this.attempt;
        long startTime = this.startTime;
        Objects.requireNonNull(tester);
        // Cancellation comes from the token that ConnectionTestTask registers, which marks the
        // probe's completion source as cancelled.
        if (result.isCancelled()) {
            com.anchorfree.sdk.ConnectionTestLog.LOG.a(null, "Test cancelled for state: %s attempt: %d", state.state, attempt);
            return null;
        }
        Task session = tester.config.d();
        return session.continueWith(new ConnectionTestContinuation(state, attempt, result, startTime), TaskExecutors.IMMEDIATE, null);
    }

    public CancellableTestStep(SessionHolder tester, app.transport.ConnectionAttempt state, int attempt, long startTime) {
        this.tester = tester;
        this.state = state;
        this.attempt = attempt;
        this.startTime = startTime;
    }
}
