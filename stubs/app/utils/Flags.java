// Stand-in for the measurement SDK's phenotype flags, which no registry serves: the flags' context.
package app.utils;

public final class Flags {
    public static final FlagsContext context = new FlagsContext();
}
