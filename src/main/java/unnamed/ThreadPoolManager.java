/*
 * Lazily creates one shared manager and one executor sized from the CPU count. The executor builds
 * its ThreadPoolExecutor only on the first execute call. That pool uses a shared factory whose
 * thread names carry a number starting at 1.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Describe：线程池管理器
 */
public class ThreadPoolManager {
    private static volatile ThreadPoolManager instance = null;
    private volatile BoundedExecutor executor = null;
    /**
     * Guards creation of the executor, separately from the class lock used by getInstance.
     */
    private final Byte[] lock = new Byte[0];

    private static final ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The counter is static, so every pool using this factory shares one sequence of
            // thread numbers.
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
        }
    };

    private ThreadPoolManager() {

    }

    public static ThreadPoolManager getInstance() {
        // Double-checked locking: because the field is volatile, other threads see the finished
        // instance once it is set.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public BoundedExecutor getExecutor() {
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int cpu = DeviceInfo.getCpuCount();
                    // With 4 CPUs this gives 5 core threads and at most 9 threads, and threads
                    // above the core count are dropped after 30000 ms idle.
                    executor = new BoundedExecutor(cpu + 1, cpu * 2 + 1, 30 * 1000);
                }
            }
        }
        return executor;
    }

    /**
     * @Describe：BoundedExecutor：封装了一个 ThreadPoolExecutor
     */
    public static class BoundedExecutor {
        private volatile ThreadPoolExecutor executor = null;
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public BoundedExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            super();
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable command) {
            if (executor == null) {
                // Tasks wait in a queue of 128. Threads beyond the core count start only once the
                // queue is full. When both the threads and the queue are saturated, the oldest
                // queued task is discarded to make room.
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
                        keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128), ThreadPoolManager.getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            executor.execute(command);
        }

        public synchronized void remove(Runnable command) {
            // Nothing is removed before the first execute or after shutdown.
            // ThreadPoolExecutor.remove only drops tasks still waiting in the queue.
            if (command != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(command);
            }
        }
    }
}
