/*
 * Continuation that builds one tracking bundle and hands it to the reporter, then returns an
 * already completed task. It ignores its own task argument and reads the session errors from the
 * errors task given at construction.
 */
package events;

import android.os.Bundle;

import java.util.List;

import bolts.Continuation;
import bolts.Task;
import errors.VpnError;

/**
 * Tracks "connection_end_details" after the end report: whether that report was sent, the error
 * of the stop and the errors of the session.
 */
public final class StopDetailsStep implements Continuation<List<VpnError>, Task<Void>> {
    private final ConnectionEventReporter reporter;
    private final Task endTask;
    private final Task<List<VpnError>> errors;
    private final Exception error;

    public StopDetailsStep(ConnectionEventReporter reporter, Task endTask, Task<List<VpnError>> errors, Exception error) {
        this.reporter = reporter;
        this.endTask = endTask;
        this.errors = errors;
        this.error = error;
    }

    @Override
    public Task<Void> then(Task<List<VpnError>> task) {
        Bundle params = new Bundle();
        // A cancelled end task still counts as sent; only a faulted one gives false.
        params.putBoolean("end_sent", !endTask.isFaulted());
        if (error != null) params.putString("error", error.getClass().getSimpleName());
        List<VpnError> list = errors.getResult();
        // A null error list is reported as zero session errors.
        params.putInt("session_errors", list == null ? 0 : list.size());
        reporter.track("connection_end_details", params);
        return Task.forResult(null);
    }
}
