// Stand-in for a piece of an unidentified library that R8 merged into app.remote.ClientFactory (its provider
// selector); only the members that ClientFactory calls.
package state;

import api.ApiLogger;
import api.TrafficStats;
import utils.Operation;

/** The provider's state: enabled while its operation is. */
public class ProviderState {
    private final Operation operation;

    public ProviderState(ApiLogger logger, TrafficStats trafficStats, Operation operation) {
        this.operation = operation;
    }

    public boolean isEnabled() {
        return operation.enabled;
    }
}
