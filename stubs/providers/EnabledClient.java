// Stand-in for a piece of an unidentified library that R8 merged into app.remote.ClientFactory (its provider
// selector); only the members that ClientFactory calls.
package providers;

import api.DelegatingCallback;

public class EnabledClient {
    public EnabledClient(DelegatingCallback callback) {
    }
}
