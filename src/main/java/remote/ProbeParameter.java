package remote;

/**
 * What a network probe was run for: its name and target.
 */
public class ProbeParameter {
    /**
     * Plain holder; both fields are kept exactly as given, nulls included.
     */
    public final String name;
    public final String target;

    public ProbeParameter(String name, String target) {
        this.name = name;
        this.target = target;
    }
}
