/*
 * Executor that forwards each command to a delegate. The field is public and not final, so
 * assigning a new delegate redirects later commands without replacing this wrapper.
 */
package app.sdk.support;

import java.util.concurrent.Executor;

public class DelegatingExecutor implements Executor {

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public Executor delegate;

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
