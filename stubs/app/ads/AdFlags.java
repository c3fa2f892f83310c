// Stand-in for Google Mobile Ads, which no registry serves: the SDK's flags; debug logging may be updated.
package app.ads;

import app.utils.ValueSupplier;

public final class AdFlags {
    public static final ValueSupplier DEBUG_LOGGING = () -> true;
}
