// Stand-in for the measurement SDK's phenotype flags, which no registry serves: the provider of a flag set whose
// flag value is off.
package app.core;

public final class SecondaryFlagsProvider {
    public static final SecondaryFlagsProvider INSTANCE = new SecondaryFlagsProvider();
    /**
     * This is fixed off, while real phenotype flags can take a configured value.
     */
    private final FlagSet flags = new FlagSet(false);

    public FlagSet get() {
        return flags;
    }

    public static final class FlagSet {
        private final boolean value;

        FlagSet(boolean value) {
            this.value = value;
        }

        public Object flagValue() {
            return value;
        }
    }
}
