// Stand-in for Google Mobile Ads, which no registry serves: the built request.
package t8;

import java.util.HashSet;
import java.util.Set;

public final class a2_2 {
    public final Set<String> testDevices;

    public a2_2(z1_2 builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
