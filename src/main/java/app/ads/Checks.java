/*
 * Rejects a false condition with a messageless IllegalArgumentException.
 */
package app.ads;

/**
 * Argument checks.
 */
public final class Checks {
    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
