// Stand-in for Google Mobile Ads, which no registry serves: a task whose failure is caught when it runs.
package app.ads;

public abstract class SafeTask implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            AdLogger.error("Task failed", e);
        }
    }
}
