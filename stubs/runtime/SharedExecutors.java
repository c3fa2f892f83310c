// Stand-in for an unidentified event-transport library that R8 merged into MultiCallback: its shared executor.
package runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
}
