package app.sdk.support;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.function.Consumer;

import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import model.State;

/**
 * Holds the first state it is given and, 30 seconds later, hands it to the handler and tells the
 * listener, unless the token source cancelled it; then the next state may be held.
 */
public class DelayedTaskScheduler {
    /**
     * Guards state; the scheduled task reads and clears it under this lock.
     */
    public final Object lock = new Object();
    public final ScheduledExecutorService executor;
    public final CancellationTokenSource tokenSource = new CancellationTokenSource();
    public final Consumer<State> handler;
    public final Runnable listener;
    public State state;
    public ScheduledFuture<?> future;

    public DelayedTaskScheduler(ScheduledExecutorService executor, Consumer<State> handler, Runnable listener) {
        this.executor = executor;
        this.handler = handler;
        this.listener = listener;
    }

    /** The held state's turn: it goes to the handler, and the scheduler is free again. */
    public static class ScheduledTask implements Runnable {
        private final Consumer<State> handler;
        private final DelayedTaskScheduler owner;
        private final CancellationToken token;
        private final Runnable listener;

        public ScheduledTask(Consumer<State> handler, DelayedTaskScheduler owner, CancellationToken token, Runnable listener, int unused) {
            this.handler = handler;
            this.owner = owner;
            this.token = token;
            this.listener = listener;
        }

        @Override
        public void run() {
            // A cancelled run returns before touching state, so any held state stays held.
            if (token.isCancellationRequested()) return;
            State held;
            synchronized (owner.lock) {
                held = owner.state;
                // Cleared under the lock so that a next state can be held; held may be null if
                // nothing was held.
                owner.state = null;
            }
            // Handler and listener run outside the lock, so they may hold a new state without
            // blocking on it.
            handler.accept(held);
            listener.run();
        }
    }
}
