// Stand-in for Google Mobile Ads, which no registry serves: the request builder (d = test device ids).
package t8;

import java.util.HashSet;
import java.util.Set;

public final class z1_2 {
    public final Set<String> d = new HashSet<>();
}
