/*
 * Message listener that hands each message to the delegate on the given executor.
 */
package app.transport;

import java.util.concurrent.Executor;

import listeners.MessageListener;

public class ExecutorCallbackWrapper implements MessageListener {

    public final Executor executor;
    public final MessageListener delegate;

    public ExecutorCallbackWrapper(MessageListener delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onMessage(String message) {
        // Returns at once without waiting for the delegate to run.
        executor.execute(() -> delegate.onMessage(message));
    }
}
