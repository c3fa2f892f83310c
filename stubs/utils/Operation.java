// Stand-in for a piece of an unidentified library that R8 merged into app.remote.ClientFactory (its provider
// selector); only the members that ClientFactory calls.
package utils;

/** An operation that is on or off. */
public class Operation {
    public final boolean enabled;

    public Operation(boolean enabled) {
        this.enabled = enabled;
    }
}
