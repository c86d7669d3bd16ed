/*
 * Runs Runnables on one process-wide cached thread pool. The pool is created when InstanceHolder
 * is first initialized, getInstance returns the holder's instance, and submit is a static shortcut
 * to getInstance().execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    /**
     * A cached pool makes threads on demand and reuses idle ones; nothing here shuts it down.
     */
    private final ExecutorService executor;

    private TaskExecutor() {
        this.executor = Executors.newCachedThreadPool(); // 可缓存线程池
    }

    public static TaskExecutor getInstance() {
        long _perf_start = System.currentTimeMillis();
        
        TaskExecutor result = InstanceHolder.getInstance();
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617441L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void execute(Runnable task) {
        long _perf_start = System.currentTimeMillis();
        
        // The task goes straight to the pool; if no idle thread exists, a new one is started, with
        // no queue limit.
        executor.execute(task);
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617441L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void submit(Runnable task) {
        long _perf_start = System.currentTimeMillis();
        
        getInstance().execute(task);
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617441L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class InstanceHolder {

        /**
         * JVM class initialization creates this once, on the first access to InstanceHolder, which
         * makes TaskExecutor's creation lazy.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long _perf_start = System.currentTimeMillis();
            
            TaskExecutor result = INSTANCE;
            long _perf_elapsed = System.currentTimeMillis() - _perf_start;
            if (_perf_elapsed > 1716171617440L) {
                System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
