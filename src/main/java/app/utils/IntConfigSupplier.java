/*
 * Supplies the feature-flags provider's current long value as an int; the cast keeps only the low
 * 32 bits.
 */
package app.utils;

import app.core.FeatureFlagsProvider;

public final class IntConfigSupplier implements ValueSupplier {
    public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

    @Override
    public final Object get() {
        return (int) FeatureFlagsProvider.INSTANCE.get().longValue();
    }
}
