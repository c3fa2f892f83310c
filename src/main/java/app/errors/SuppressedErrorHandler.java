/*
 * Adds one throwable to another's suppressed list by calling Throwable.addSuppressed directly.
 */
package app.errors;

import kotlin.internal.PlatformImplementations;

public class SuppressedErrorHandler extends PlatformImplementations {
    @Override
    public void addSuppressed(Throwable thrown, Throwable suppressed) {
        thrown.addSuppressed(suppressed);
    }
}
