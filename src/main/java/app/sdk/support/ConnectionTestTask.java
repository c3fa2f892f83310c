package app.sdk.support;

import java.util.Objects;
import java.util.Random;

/**
 * Continuation that runs one connection probe once the connection status is known.
 */
public final class ConnectionTestTask implements c3.i_2 {
    public final ConnectionTester tester;
    public final long startTime;
    public final int attempt;
    public final c3.d_2 completion;

    @Override
    public final Object a(c3.k_2 result) {
        ConnectionTester tester = this.tester;
        long startTime = this.startTime;
        int attempt = this.attempt;
        c3.d_2 completion = this.completion;
        Objects.requireNonNull(tester);
        u4.e_2 state = (u4.e_2) result.l();
        errors.VpnError error = errors.VpnError.cast(result.k());
        // No status means the test fails at once with the elapsed time since start and the error's
        // tracker name.
        if (state == null) {
            com.anchorfree.sdk.i_2.e.c(error, "Failed to get connection status");
            long now = System.currentTimeMillis();
            long duration = now - startTime;
            return c3.k_2.j(new ConnectionTestResult(false, duration, attempt, startTime, error.toTrackerName(), null));
        }
        ConnectionTester.LOGGER.a(null, "Perform test for state: %s attempt: %d", state.C, attempt);
        ConnectionTest connTest = tester.sdk;
        Objects.requireNonNull(connTest);
        c3.o_2 completionSource = new c3.o_2();
        // Cancelling the completion token cancels the probe's completion source too.
        completion.b(completionSource::h);
        rf.v_2 client = connTest.clientProvider.a();

        rf.y_2.a_2 builder = new rf.y_2.a_2();
        // Probe one randomly chosen test address
        String randomUrl = connTest.urls.get(new Random().nextInt(connTest.urls.size()));
        builder.d(randomUrl);
        rf.d_2 call = client.a(builder.a());

        RequestCallback callback = new RequestCallback(connTest, completionSource);
        ((rf.x_2) call).b(callback);
        // The probe result goes to a step that checks cancellation before reporting.
        return ((c3.k_2) completionSource.x).g(new CancellableTestStep(tester, state, attempt, startTime), c3.k_2.i, null);
    }

    public ConnectionTestTask(ConnectionTester tester, long startTime, int attempt, c3.d_2 completion) {
        this.tester = tester;
        this.startTime = startTime;
        this.attempt = attempt;
        this.completion = completion;
    }
}
