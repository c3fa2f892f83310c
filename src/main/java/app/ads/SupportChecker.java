/*
 * Holds selector state atomically and offers two static helpers for frame flags and for
 * comparisons that treat -1 specially.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

public final class SupportChecker extends SelectorBase {
    public final AtomicReference stateRef;

    public SupportChecker(SelectorFactory factory) {
          stateRef = new AtomicReference(new SelectorState());
    }

    public static boolean isValidFrameType(int i, boolean z) {
        // Low two bits equal to 3 always pass, equal to 2 pass only when z is true, and 0 or 1
        // never pass.
        if ((i & 3) == 3) {
            return true;
        }
        return z && (i & 3) == 2;
    }

    public static int compareNullable(int i, int i2) {
        // -1 orders before every other value and equals only itself; otherwise the plain
        // difference is returned.
        if (i == -1) {
            return i2 == -1 ? 0 : -1;
        }
        if (i2 == -1) {
            return 1;
        }
        return i - i2;
    }
}
