package app.sdk.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds one shared single-thread executor, so tasks submitted to it run one at a time.
 */
public class SingleThreadExecutorHolder {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

}
