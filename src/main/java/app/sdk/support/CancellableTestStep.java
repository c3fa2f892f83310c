package app.sdk.support;

import java.util.Objects;

public final class CancellableTestStep implements c3.i_2 {
    public final ConnectionTester tester;
    public final u4.e_2 state;
    public final int attempt;
    public final long startTime;

    @Override
    public final Object a(c3.k_2 result) {
        ConnectionTester tester = this.tester;
        u4.e_2 state = this.state;
        int attempt = this.attempt;
        long startTime = this.startTime;
        Objects.requireNonNull(tester);
        // A cancelled probe ends silently with null and is never reported.
        if (result.m()) {
            com.anchorfree.sdk.i_2.e.a(null, "Test cancelled for state: %s attempt: %d", state.C, attempt);
            return null;
        }
        // Results are reported only after the current session config resolves.
        c3.k_2 session = tester.config.d();
        return session.e(new ConnectionTestContinuation(state, attempt, result, startTime), c3.k_2.i, null);
    }

    public CancellableTestStep(ConnectionTester tester, u4.e_2 state, int attempt, long startTime) {
        this.tester = tester;
        this.state = state;
        this.attempt = attempt;
        this.startTime = startTime;
    }
}
