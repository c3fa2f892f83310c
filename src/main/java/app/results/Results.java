package app.results;

import kotlin.Result;

/**
 * Reads a Kotlin result as it is stored: a failure holds its exception, any other value is a
 * success.
 */
public final class Results {
    public static Throwable exceptionOf(Object result) {
        // null means success, even for a success whose value is null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
