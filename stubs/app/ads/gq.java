// Stand-in for Google Mobile Ads, which no registry serves: the flag registry; c initialises it for a context.
package app.ads;

import android.content.Context;

public final class gq {
    public static final aq H7 = new aq(Boolean.FALSE);

    public static void c(Context context) { }
}
