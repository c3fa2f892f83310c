package com.anchorfree.sdk;

import java.util.concurrent.ExecutorService;

import bolts.Task;
import logging.Logger;
import tasks.TaskExecutors;

/**
 * Runs a backend step on its executor and tries it again, up to the given number of attempts,
 * while the retry handler says so.
 */
public class RetryRunner {
    public static final Logger LOG = new Logger("RetryRunner");
    private final ExecutorService executor;

    public RetryRunner(ExecutorService executor) {
        this.executor = executor;
    }

    public Task execute(String name, Step step, int attempts, RetryHandler retry) {
        // Attempts count from 0. With attempts 3 the step runs at most three times, and with 0 or
        // 1 it runs once.
        return attempt(name, step, attempts, retry, 0);
    }

    private Task attempt(String name, Step step, int attempts, RetryHandler retry, int attempt) {
        // A step that throws, or whose task fails, counts as a failed attempt.
        Task<Task> started = Task.call(() -> step.a(attempt), executor);
        return started.onSuccessTask(task -> task.getResult()).continueWithTask(done -> {
            // The handler is asked only while attempts remain.
            if (!done.isFaulted() || attempt + 1 >= attempts) return done;
            // Logged as 1-based, so the first failure says attempt 1.
            LOG.debug(done.getError(), "%s failed, attempt %d", name, attempt + 1);
            // A faulted or non-true answer ends the retries with the last failure.
            return retry.a(attempt, done.getError()).continueWithTask(answer ->
                    Boolean.TRUE.equals(answer.getResult()) ? attempt(name, step, attempts, retry, attempt + 1) : done);
        }, TaskExecutors.IMMEDIATE);
    }

    /** A step: the attempt's request. */
    public interface Step {
        Task a(int attempt);
    }

    /** Whether a failed attempt is tried again: a task of Boolean. */
    public interface RetryHandler {
        Task a(int attempt, Throwable error);
    }

    /** Two handlers that both have to agree to try again. */
    public static class BothHandlers implements RetryHandler {
        private final RetryHandler first;
        private final RetryHandler second;

        public BothHandlers(RetryHandler first, RetryHandler second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Task a(int attempt, Throwable error) {
            // The second handler is asked only if the first says yes; a failing first handler
            // stops the retries.
            return first.a(attempt, error).onSuccessTask(answer ->
                    Boolean.TRUE.equals(answer.getResult()) ? second.a(attempt, error) : Task.forResult(Boolean.FALSE));
        }
    }
}
