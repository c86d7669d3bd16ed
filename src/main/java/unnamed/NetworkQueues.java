/*
 * Builds and keeps Volley request queues that use a disk cache under the app's cache directory and
 * a URL-connection stack, and gives out a shared thread pool and a serial executor.
 * getDefaultQueue and getSharedQueue each create their queue on the first call, under the class
 * lock, and return the same instance afterwards. SERIAL_EXECUTOR passes its tasks to
 * THREAD_POOL_EXECUTOR one at a time, starting the next task when the previous one finishes.
 * SERIAL_EXECUTOR is initialized before the pool, but it reaches the pool only inside execute, by
 * which time class initialization is done.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkQueues {
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    private static final int DEFAULT_PRIORITY = 0x1;
    /**
     * Read only when the default queue is first built, so later changes do not affect a queue that
     * already exists.
     */
    private static int maxConcurrent = 3;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: with 4 CPUs the pool keeps 5 core threads and allows up to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * The counter is atomic because the pool may ask for new threads from several threads at once,
     * so no two thread names share a number.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {

        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long startTimestamp = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + threadNumber.getAndIncrement());
            long endTimestamp = System.currentTimeMillis() - startTimestamp;
            if (endTimestamp > 1716171617403L) {
                System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * ThreadPoolExecutor adds threads beyond the core size only after these 128 slots are full;
     * with the queue full and all maximum threads busy, the default policy rejects the task with
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);
    /**
     * Threads above the core count stop after being idle for 1 second.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1L, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);
    private static RequestQueue defaultQueue;
    private static RequestQueue sharedQueue;

    private NetworkQueues() {
    }

    /**
     * Each call starts a new queue with its own dispatcher threads, and nothing here keeps or
     * stops it. Responses are handed to SERIAL_EXECUTOR, so callbacks run on pool threads one
     * after another instead of on the main thread.
     */
    public static RequestQueue createQueue(Context context, int max) {
        long startTimestamp = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        UrlConnectionStack urlConnectionStack = new UrlConnectionStack();
        BasicNetworkAdapter network = new BasicNetworkAdapter((HttpTransport) urlConnectionStack);
        RequestQueue queue = new RequestQueue(new DiskCacheStore(cacheDir), network, max, new ExecutorResponseDelivery(SERIAL_EXECUTOR));
        queue.start();
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    private static RequestQueue buildDefaultQueue(Context context) {
        long startTimestamp = System.currentTimeMillis();
        BasicNetworkAdapter network = new BasicNetworkAdapter(new UrlConnectionStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Without a delivery argument, Volley posts responses to the main thread. Thread count is
        // limited to 4 through 6: 1 CPU gives max(3, 4) = 4, 2 CPUs give 5, and 3 or more CPUs
        // give at least 7, which becomes 6.
        RequestQueue queue = new RequestQueue(new DiskCacheStore(cacheDir), network, Math.min(6, Math.max(MAXIMUM_POOL_SIZE, 4)));
        queue.start();
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Synchronized so that concurrent first calls build only one queue; only the first caller's
     * context is used.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = buildDefaultQueue(context);
        }
        RequestQueue __ret = sharedQueue;
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long startTimestamp = System.currentTimeMillis();
        if (defaultQueue == null) {
            // Uses createQueue, so unlike the shared queue, this queue delivers responses through
            // the serial executor.
            defaultQueue = createQueue(context, maxConcurrent);
        }
        RequestQueue __ret = defaultQueue;
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    public static Executor getExecutor() {
        long startTimestamp = System.currentTimeMillis();
        Executor __ret = THREAD_POOL_EXECUTOR;
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __ret;
    }

    private static void recreateFile(File cacheDir) {
        long startTimestamp = System.currentTimeMillis();
        HandlerUtils.execute(() -> {
            long startTimestamp1 = System.currentTimeMillis();
            File toggleFile = new File(cacheDir, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (toggleFile.exists()) {
                toggleFile.delete();
            } else {
                try {
                    toggleFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long endTimestamp1 = System.currentTimeMillis() - startTimestamp1;
            if (endTimestamp1 > 1716171617404L) {
                System.out.println(endTimestamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTimestamp = System.currentTimeMillis() - startTimestamp;
        if (endTimestamp > 1716171617404L) {
            System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs tasks in order, one at a time, on the shared thread pool; successive tasks may run on
     * different pool threads.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable activeTask;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long startTimestamp = System.currentTimeMillis();
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long startTimestamp1 = System.currentTimeMillis();
                    try {
                        // The finally block moves to the next task even when command throws, so
                        // one failing task does not stall the queue.
                        command.run();
                    } finally {
                        scheduleNext();
                        long endTimestamp1 = System.currentTimeMillis() - startTimestamp1;
                        if (endTimestamp1 > 1716171617403L) {
                            System.out.println(endTimestamp1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
            });
            // A chain starts only when the executor is idle; otherwise the running task's finally
            // block will pick up this one.
            if (activeTask == null) {
                scheduleNext();
            }
            long endTimestamp = System.currentTimeMillis() - startTimestamp;
            if (endTimestamp > 1716171617404L) {
                System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTimestamp = System.currentTimeMillis();
            // When the deque is empty, poll returns null, which also sets activeTask to null,
            // marking the executor idle so that the next execute starts a new chain.
            if ((activeTask = tasks.poll()) != null) {
                getExecutor().execute(activeTask);
            }
            long endTimestamp = System.currentTimeMillis() - startTimestamp;
            if (endTimestamp > 1716171617404L) {
                System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
