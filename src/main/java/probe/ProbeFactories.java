package probe;

/**
 * The SDK's own probe factory (DEFAULT).
 */
public final class ProbeFactories {
    public static final NetworkProbe.Factory DEFAULT = new NetworkProbe.Factory() {
    };

    private ProbeFactories() {
    }
}
