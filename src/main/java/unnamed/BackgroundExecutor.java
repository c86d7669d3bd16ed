/*
 * Hands out one process-wide Executor whose tasks run on a cached thread pool, which reuses idle
 * threads and starts new ones when every thread is busy.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, on a shared pool of background threads. */
public final class BackgroundExecutor implements Executor {

    private static volatile BackgroundExecutor instance;

    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        // The volatile field lets this unlocked read see a fully built instance; the second check
        // inside the lock keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    @Override
    public void execute(@NonNull Runnable task) {
        pool.execute(task);
    }
}
