// Stand-in for the measurement SDK's phenotype flags, which no registry serves: the provider of a flag set with a
// long value of 0.
package app.core;

public final class FeatureFlagsProvider {
    public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();
    /**
     * The value is fixed at 0, so flagValue is always false; real phenotype flags can take a
     * configured value.
     */
    private final FlagSet flags = new FlagSet(0L);

    public FlagSet get() {
        return flags;
    }

    public static final class FlagSet {
        private final long value;

        FlagSet(long value) {
            this.value = value;
        }

        public long longValue() {
            return value;
        }

        public Object flagValue() {
            return value != 0;
        }
    }
}
