package app.sdk.support;

/**
 * How a probe request ended: error is null on a successful answer, else what went wrong.
 */
public class ConnectionTestOutcome {
    public final String error;

    /**
     * Pass null for a successful answer.
     */
    public ConnectionTestOutcome(String error) {
        this.error = error;
    }
}
