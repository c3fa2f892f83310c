/*
 * Turns one finished connection test into a ConnectionTestResult for the given attempt. Success
 * means the outcome in the captured task has no error. Elapsed time is measured from startTime,
 * and the first IP and probe results are added when present.
 */
package app.sdk.support;

import app.transport.ConnectionAttempt;
import app.transport.ConnectionInfo;

import probe.NetworkProbe;

import bolts.Continuation;
import bolts.Task;

import java.util.List;
import java.util.Objects;

public final class ConnectionTestContinuation implements Continuation {
    public final ConnectionAttempt state;
    public final int attempt;
    public final Task task;
    public final long startTime;

    public ConnectionTestContinuation(ConnectionAttempt state, int attempt, Task task, long startTime) {
        this.state = state;
        this.attempt = attempt;
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public final Object then(Task task) {
        SessionHolder.LOGGER.debug(null, "Test performed for state: %s attempt: %d", state.state, attempt);
        // Two tasks are used: the captured task holds the test outcome and must have a non-null
        // result, while the task passed in carries the probed addresses.
        ConnectionTestOutcome result = (ConnectionTestOutcome) this.task.getResult();
        Objects.requireNonNull(result);

        // Example: startTime 10000 and a current time of 10350 give elapsedTime 350 ms.
        long elapsedTime = System.currentTimeMillis() - startTime;

        ConnectionTestResult stat = new ConnectionTestResult(result.error == null, elapsedTime, attempt, startTime, result.error, state.state);

        List<ConnectionInfo> connectionInfoList = state.connections;
        // Only the first connection's first IP is recorded; an empty list leaves firstIp unset.
        if (connectionInfoList.size() > 0) {
            stat.firstIp = connectionInfoList.get(0).getFirstIp();
        }

        List addresses = (List) task.getResult();
        // A null address list leaves description, summary and results unset.
        if (addresses != null) {
            stat.description = NetworkProbe.describe(addresses);
            stat.summary = NetworkProbe.summarize(addresses);
            stat.results = addresses;
        }
        return stat;
    }
}
