/*
 * Wraps a ScheduledExecutorService and forwards every call to it, adding one behavior. Tasks given
 * to execute are wrapped in a TaskRunnable of type 0, which runs them and reports any Throwable to
 * the logger instead of letting it reach the delegate. All other methods, including submit,
 * invokeAll, invokeAny and the schedule variants, pass their tasks through unwrapped. Their
 * exceptions are held in the returned Future, as the standard ExecutorService contract describes,
 * and are not logged here. Lifecycle calls such as shutdown and awaitTermination likewise go
 * straight to the delegate.
 */
package app.transport;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

@SuppressLint("LambdaLast")
public class ScheduledExecutorWrapper implements ScheduledExecutorService {
    /**
     * The executor that actually runs the tasks; this class holds no threads of its own.
     */
    public final ScheduledExecutorService delegate;
    /**
     * Receives any Throwable thrown by a task passed to execute, by way of TaskRunnable, which
     * logs it with an empty message.
     */
    public final Logger errorHandler;

    public ScheduledExecutorWrapper(ScheduledExecutorService scheduledExecutorService, Logger logger) {
        this.delegate = scheduledExecutorService;
        this.errorHandler = logger;
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // Passing this wrapper lets the TaskRunnable reach errorHandler when the task throws. The
        // task therefore never propagates an exception to the delegate, which cannot tell a failed
        // task from a finished one.
        this.delegate.execute(new TaskRunnable(this, runnable, 0));
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public Future<?> submit(Runnable runnable) {
        // Forwarded without wrapping: an exception from this task is stored in the Future and
        // surfaces only through Future.get as an ExecutionException.
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(runnable, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit timeUnit) {
        return this.delegate.schedule(callable, delay, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        // Not wrapped either. Under the standard contract, an exception from a periodic task stops
        // its further runs and is kept in the returned future, with nothing logged here.
        return this.delegate.scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return this.delegate.scheduleWithFixedDelay(runnable, initialDelay, delay, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public void shutdown() {
        this.delegate.shutdown();
    }
}
