/*
 * Runs after the start has been reported, then either sets the reporting parts' tunnel to the
 * target and the session's start time, or clears it.
 */
package o4;

import android.os.Bundle;

import bolts.CancellationToken;
import bolts.Continuation;
import bolts.Task;
import reporting.TunnelInfo;

/**
 * Keeps a started connection for its end report, unless the start failed or was cancelled.
 */
public final class StartedConnectionKeeper implements Continuation<Void, Task<Void>> {
    private final ConnectionStartReporter step;
    private final Exception error;
    private final r4.ConnectionTarget source;
    private final CancellationToken token;

    public StartedConnectionKeeper(ConnectionStartReporter step, Exception error, r4.ConnectionTarget source, Bundle details, CancellationToken token) {
        this.step = step;
        this.error = error;
        this.source = source;
        this.token = token;
    }

    @Override
    public Task<Void> then(Task<Void> task) {
        // The tunnel is kept only when there was no error, a target is known and the token was not
        // cancelled; in any other case it becomes null.
        step.parts.tunnel = error == null && source != null && !token.isCancellationRequested() ? new TunnelInfo(source, step.b.a) : null;
        return Task.forResult(null);
    }
}
