// Stand-in for the Google ads SDK's internal one-at-a-time task: it runs on the queue's executor, then lets the queue (owner) start the next.
package ads;

import java.util.concurrent.Executor;

import app.sdk.support.JsonRequestQueue;

public abstract class QueuedTask implements Runnable {
    public JsonRequestQueue owner;

    public void executeOnExecutor(Executor executor) {
        executor.execute(() -> {
            try {
                run();
            } finally {
                owner.runNext();
            }
        });
    }
}
