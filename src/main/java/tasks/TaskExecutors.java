package tasks;

import java.util.concurrent.Executor;

/**
 * Runs a continuation on the thread that completed the task, as Bolts' own immediate executor
 * does (Bolts keeps that one private).
 */
public final class TaskExecutors {
    /**
     * Runs the continuation inline on the calling thread; nothing is queued.
     */
    public static final Executor IMMEDIATE = Runnable::run;
}
