// Stand-in for Google Mobile Ads, which no registry serves: the SDK's background executor.
package app.ads;

import java.util.concurrent.Executor;

public final class b80 {
    public static final Executor a = n8.AdStandIn.MAIN::post;
}
