// Stand-in for Google Mobile Ads, which no registry serves: a signal source that runs on an executor.
package app.ads;

public class ExecutorSignalSource {
    public final TaskExecutor executor;

    public ExecutorSignalSource(TaskExecutor executor) {
        this.executor = executor;
    }
}
