/*
 * Each call supplies the current flag value read from the secondary flags provider, with no
 * caching.
 */
package app.utils;

import app.core.SecondaryFlagsProvider;

public final class AdConfigSupplier implements ValueSupplier {
    public static final AdConfigSupplier INSTANCE = new AdConfigSupplier();

    @Override
    public final Object get() {
        return SecondaryFlagsProvider.INSTANCE.get().flagValue();
    }
}
