package app.sdk.support;

import bolts.Continuation;
import bolts.Task;

/**
 * Gives the opened probe report on, or fails with why it could not open.
 */
public final class ProbeSessionStep implements Continuation<ProbeSession, ProbeSession> {
    private final ProbeSession session;

    /**
     * The int argument is not used.
     */
    public ProbeSessionStep(ProbeSession session, int unused) {
        this.session = session;
    }

    @Override
    public ProbeSession then(Task<ProbeSession> task) throws Exception {
        // The cause is rethrown as it is, so the next step sees the original error.
        if (task.isFaulted()) throw task.getError();
        return session;
    }
}
