/*
 * Timeout action that fails a TaskCompletionSource with a ConnectionTimeoutException. trySetError
 * leaves an already completed source untouched, so a run after completion has no effect.
 */
package app.transport;

import bolts.TaskCompletionSource;

import errors.ConnectionTimeoutException;

import java.util.concurrent.TimeUnit;

public final class SecondsReporter implements Runnable {
    public final TaskCompletionSource completionSource;
    public final int milliseconds;

    public SecondsReporter(TaskCompletionSource completionSource, int milliseconds) {
        this.completionSource = completionSource;
        this.milliseconds = milliseconds;
    }

    @Override
    public final void run() {
        // toSeconds truncates, so 1500 milliseconds is reported as 1 second and 999 as 0.
        this.completionSource.trySetError(new ConnectionTimeoutException(TimeUnit.MILLISECONDS.toSeconds(this.milliseconds)));
    }
}
