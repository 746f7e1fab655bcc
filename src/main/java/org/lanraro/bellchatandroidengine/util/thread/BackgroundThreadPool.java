/*
 * Process-wide singleton wrapping a cached thread pool; run hands each task to it to execute
 * asynchronously on a reused or newly created thread.
 */
package org.lanraro.bellchatandroidengine.util.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundThreadPool {
    private static BackgroundThreadPool instance;

    ExecutorService executorService;

    private BackgroundThreadPool() {
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one pool.
     */
    public static synchronized BackgroundThreadPool getInstance() {
        if (instance == null) {
            instance = new BackgroundThreadPool();
        }

        return instance;
    }

    public void run(Runnable runnable) {
        executorService.execute(runnable);
    }
}
