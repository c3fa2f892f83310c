// Stand-in for Firebase, which no registry serves: a lazy set of providers (a until it is read, then b with
// their values).
package vb;

import java.util.Set;

public class s {
    public Set a;
    public Set b;
}
