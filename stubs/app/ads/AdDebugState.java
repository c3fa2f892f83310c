// Stand-in for Google Mobile Ads, which no registry serves: whether the SDK's debug logging is on, under its lock.
package app.ads;

public final class AdDebugState {
    public static final Object LOCK = new Object();
    public static boolean enabled;
}
