// Stand-in for the measurement SDK's phenotype flags, which no registry serves: the context flags are read in.
package app.utils;

public final class FlagsContext {
}
