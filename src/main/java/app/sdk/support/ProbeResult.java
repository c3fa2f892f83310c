package app.sdk.support;

/**
 * One step of a network probe: its name and whether it passed.
 */
public class ProbeResult {
    /**
     * Becomes a report key, so a step named "name", "target" or "state" overwrites that field.
     */
    public final String name;
    public final boolean passed;

    public ProbeResult(String name, boolean passed) {
        this.name = name;
        this.passed = passed;
    }
}
