// Stand-in for a piece of an unidentified library that R8 merged into app.remote.ClientFactory (its provider
// selector); only the members that ClientFactory calls.
package providers;

import provider.Provider;

public abstract class BaseProvider implements Provider {
}
