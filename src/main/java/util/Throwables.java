package util;

import java.util.concurrent.ExecutionException;

import bolts.AggregateException;

public final class Throwables {

    /** The error under the wrappers that tasks and executors put around it. */
    public static Throwable unwrap(Throwable error) {
        // Stops at a wrapper with no cause and returns that wrapper; a null argument is returned
        // as null.
        while ((error instanceof ExecutionException || error instanceof AggregateException) && error.getCause() != null) {
            error = error.getCause();
        }
        return error;
    }
}
