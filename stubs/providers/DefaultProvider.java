// Stand-in for a piece of an unidentified library that R8 merged into app.remote.ClientFactory (its provider
// selector); only the members that ClientFactory calls.
package providers;

import api.ApiLogger;
import state.ProviderState;

public class DefaultProvider extends BaseProvider {
    public DefaultProvider(ApiLogger logger, ProviderState state, DefaultClient client) {
    }
}
