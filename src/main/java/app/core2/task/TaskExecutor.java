/*
 * One process-wide cached thread pool behind a singleton. Callers get the instance and hand it
 * Runnables, which run on daemon threads all named TaskExecutor.
 */
package app.core2.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work off the main thread on a shared background pool (daemon threads).
 */
public final class TaskExecutor {
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final TaskExecutor instance = new TaskExecutor();

    /**
     * A cached pool reuses an idle thread when one exists and otherwise starts a new one; idle
     * threads end after 60 seconds.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "TaskExecutor");
            // Daemon threads do not keep the JVM alive while tasks are still pending.
            thread.setDaemon(true);
            return thread;
        }
    });

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
