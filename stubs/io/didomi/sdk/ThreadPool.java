// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: the SDK's background executor.
package io.didomi.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static ThreadPool instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized ThreadPool getInstance() {
        if (instance == null) {
            instance = new ThreadPool();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
