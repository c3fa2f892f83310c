/*
 * Starts one connection-test attempt once the connection state is known. With no state, it returns
 * a failed ConnectionTestResult at once. Otherwise it sends a GET to a randomly chosen test URL
 * through the OkHttp client. RequestCallback completes a TaskCompletionSource, and
 * CancellableTestStep is chained to finish the attempt. The caller's cancellation token can cancel
 * the pending source.
 */
package app.sdk.support;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import bolts.Task;
import bolts.Continuation;
import bolts.TaskCompletionSource;
import bolts.CancellationToken;
import tasks.TaskExecutors;

import java.util.Objects;
import java.util.Random;

public final class ConnectionTestTask implements Continuation {
    public final SessionHolder tester;
    public final long startTime;
    public final int attempt;
    public final CancellationToken completion;

    @Override
    public final Object then(Task result) {
        SessionHolder tester = this.tester;
        long startTime = this.startTime;
        int attempt = this.attempt;
        CancellationToken completion = this.completion;
        Objects.requireNonNull(tester);
        app.transport.ConnectionAttempt state = (app.transport.ConnectionAttempt) result.getResult();
        errors.VpnError error = errors.VpnError.cast(result.getError());
        if (state == null) {
            com.anchorfree.sdk.ConnectionTestLog.LOG.error(error, "Failed to get connection status");
            // Duration is wall-clock milliseconds since the test began. For example, a startTime
            // of 1000 and a now of 1350 report 350.
            long now = System.currentTimeMillis();
            long duration = now - startTime;
            return Task.forResult(new ConnectionTestResult(false, duration, attempt, startTime, error.toTrackerName(), null));
        }
        SessionHolder.LOGGER.a(null, "Perform test for state: %s attempt: %d", state.state, attempt);
        ConnectionTest connTest = tester.sdk;
        Objects.requireNonNull(connTest);
        TaskCompletionSource completionSource = new TaskCompletionSource();
        // trySetCancelled does nothing once the request has set a result, so whichever of
        // cancellation or completion comes first decides the outcome.
        completion.register(completionSource::trySetCancelled);
        OkHttpClient client = connTest.config.a();

        Request.Builder builder = new Request.Builder();
        // Probe one randomly chosen test address
        String randomUrl = connTest.urls.get(new Random().nextInt(connTest.urls.size()));
        builder.url(randomUrl);
        Call call = client.newCall(builder.build());

        RequestCallback callback = new RequestCallback(connTest, completionSource);
        call.enqueue(callback);
        return completionSource.getTask().continueWithTask(new CancellableTestStep(tester, state, attempt, startTime), TaskExecutors.IMMEDIATE, null);
    }

    public ConnectionTestTask(SessionHolder tester, long startTime, int attempt, CancellationToken completion) {
        this.tester = tester;
        this.startTime = startTime;
        this.attempt = attempt;
        this.completion = completion;
    }
}
