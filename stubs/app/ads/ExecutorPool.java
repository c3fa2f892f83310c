// Stand-in for Google Mobile Ads, which no registry serves: the SDK's executors (background).
package app.ads;

public class ExecutorPool {
    public static final TaskExecutor background = new TaskExecutor();
}
