/*
 * Lazily builds one shared, bounded executor and hands the same instance to every caller. The
 * first call creates it under the class lock with double-checked locking, and later calls only
 * read the volatile field. Threads are daemon threads named with a running counter. When the queue
 * and the maximum thread count are both full, the submitting thread runs the task itself.
 */
package cn.com.qj.bff.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// The thread pool that runs the background jobs (excel exports and the like) started by the controllers.
public class ThreadPoolFactory {

    private static final int CORE_SIZE = 4;

    private static final int MAX_SIZE = 8;

    private static final int QUEUE_SIZE = 1000;

    /**
     * volatile, so a thread that sees a non-null value also sees a fully built executor.
     */
    private static volatile ExecutorService storeToDepartThreadPool;

    private ThreadPoolFactory() {
    }

    /** The shared pool: made on first use, the same pool afterwards. */
    public static ExecutorService createStoreToDepartThreadPoo() {
        if (null == storeToDepartThreadPool) {
            synchronized (ThreadPoolFactory.class) {
                if (null == storeToDepartThreadPool) {
                    // Four threads run before tasks queue. Threads beyond four start only once
                    // 1000 tasks wait, up to eight in all. Past that, CallerRunsPolicy runs the
                    // task on the caller, which slows submission instead of rejecting the task.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_SIZE, MAX_SIZE, 60L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(QUEUE_SIZE), new NamedThreadFactory("storeToDepart"),
                            new ThreadPoolExecutor.CallerRunsPolicy());
                    // Core threads also end after 60 s idle, so an idle pool holds no threads.
                    executor.allowCoreThreadTimeOut(true);
                    storeToDepartThreadPool = executor;
                }
            }
        }
        return storeToDepartThreadPool;
    }

    private static class NamedThreadFactory implements ThreadFactory {

        private final AtomicInteger number = new AtomicInteger(1);

        private final String prefix;

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Names run storeToDepart-1, storeToDepart-2 and so on. The AtomicInteger keeps
            // numbers unique when threads are created concurrently.
            Thread thread = new Thread(runnable, prefix + "-" + number.getAndIncrement());
            // Daemon threads do not keep the JVM alive, so unfinished or queued tasks are
            // abandoned at exit.
            thread.setDaemon(true);
            return thread;
        }
    }
}
