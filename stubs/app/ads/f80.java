// Stand-in for Google Mobile Ads, which no registry serves: the SDK's main-thread Handler.
package app.ads;

import android.os.Handler;

public final class f80 {
    public static final Handler b = n8.AdStandIn.MAIN;
}
