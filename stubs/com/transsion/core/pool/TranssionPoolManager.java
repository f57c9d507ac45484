/* Replacement for the mediation SDK (the host that loads this plug-in), written from its callers in this library. */
package com.transsion.core.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The host's thread pool.
 */
public class TranssionPoolManager {
    private static final TranssionPoolManager INSTANCE = new TranssionPoolManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TranssionPoolManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        pool.execute(task);
    }
}
