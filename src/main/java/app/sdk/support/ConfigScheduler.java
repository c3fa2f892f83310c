package app.sdk.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs config work one task at a time, off the thread that asked for it.
 */
public final class ConfigScheduler {
    /**
     * One thread, so tasks run in the order they are posted and never overlap.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }
}
