/*
 * Schedules Runnables on three targets: TaskExecutor.submit, a lazily created background
 * HandlerThread, and the main-thread Looper. Each Handler is created on first use and then kept in
 * a static field shared by all callers. The background thread is started once and nothing here
 * quits it. The remove methods act only on a handler that already exists, so removing before any
 * post does nothing, and every entry point returns without effect on a null Runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerUtils {
    /**
     * Bound to backgroundThread's Looper and null until the first postBackgroundDelayed call.
     */
    private static Handler backgroundHandler;
    private static HandlerThread backgroundThread;
    /**
     * Bound to the main Looper and created by initMainHandler or runOnMain, whichever runs first.
     */
    private static Handler mainHandler;

    /**
     * Non-null tasks go to TaskExecutor.submit; this method does not touch either handler field.
     */
    public static void execute(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        TaskExecutor.submit(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unsynchronized null test skips the lock once the handler exists. The second test inside
     * the lock stops two threads that both saw null from starting two HandlerThreads.
     */
    private static void initBackgroundHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        if (backgroundHandler == null) {
            try {
                synchronized (HandlerUtils.class) {
                    if (backgroundHandler == null) {
                        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        backgroundThread = handlerThread;
                        // The thread must be started before getLooper, which waits until the
                        // thread's Looper is ready; for a thread that is not alive it returns null
                        // instead.
                        handlerThread.start();
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617442L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static synchronized locks HandlerUtils.class, the same lock runOnMain uses, and both
     * re-check the field under it, so only one main Handler is ever assigned.
     */
    private static synchronized void initMainHandler() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * delayMillis goes unchanged to Handler.postDelayed. The first call also creates and starts
     * the background thread.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always queues the task, even when called from the main thread, so it runs no earlier than a
     * later loop iteration.
     */
    public static void postMainDelayed(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops only pending posts of this exact Runnable instance. A task already running or finished
     * is unaffected, and with no handler yet there is nothing queued.
     */
    public static void removeFromBackground(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromMain(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617442L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On the main thread with alwaysPost false, the task runs synchronously before this returns.
     * Otherwise it is queued to the main Looper. Example: from a worker thread with alwaysPost
     * false, the Looper test fails and the task is still posted.
     */
    public static void runOnMain(Runnable runnable, boolean alwaysPost) {
        long currentTimeMillis = System.currentTimeMillis();
        if (runnable == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617441L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Same lazy creation as initMainHandler, under the same class lock.
        if (mainHandler == null) {
            try {
                synchronized (HandlerUtils.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (RuntimeException | Error e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1716171617441L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        // Looper.myLooper() is null on a thread without a Looper, which differs from the main
        // Looper and so leads to post.
        if (Looper.myLooper() == Looper.getMainLooper() && !alwaysPost) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes alwaysPost true, so even a call from the main thread defers the task rather than
     * running it inline.
     */
    public static void runOnMainThread(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        runOnMain(runnable, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617441L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
