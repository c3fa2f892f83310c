package deps;

/**
 * Which classes stand in for the SDK's parts when the app names them (saved as JSON under
 * "com.anchorfree.vpnsdk.deps"): the preferences (vpnApi), the network probe factory and the
 * tracker. An empty name keeps the SDK's own.
 */
public class DepsConfig {
    /**
     * Every name starts empty, so by default each part stays the SDK's own.
     */
    public String vpnApi = "";
    public String probeFactory = "";
    public String tracker = "";
}
