package app.errors;

import app.platform.ThrowableSupport;

/**
 * Records suppressed on thrown; Throwable rejects null or thrown itself.
 */
public class SuppressedErrorHandler extends ThrowableSupport {
    @Override
    public void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
