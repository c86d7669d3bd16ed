package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static volatile Handler mainHandler;

    private static Handler getHandler() {
        if (mainHandler == null) {
            synchronized (MainThreadPoster.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getHandler().post(runnable);
    }

    /** Runs at once when already on the main thread, unless alwaysPost asks for a post. */
    public static void post(Runnable runnable, boolean alwaysPost) {
        if (runnable == null) {
            return;
        }
        if (isMainThread() && !alwaysPost) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void post(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        getHandler().postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void schedule(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    /** Posts with a delay; a failure of the task is swallowed instead of crashing the main thread. */
    public static void postDelayedQuietly(final Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, delayMillis);
    }

    /** Posts from within a posted task: the runnable goes behind what is already queued. */
    public static void postNested(Runnable runnable) {
        post(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        post(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable) {
        post(runnable, false);
    }

    /** Runs off the main thread: inline when already on a worker thread, unless alwaysSubmit asks for a new task. */
    public static void runOnWorker(Runnable runnable, boolean alwaysSubmit) {
        if (runnable == null) {
            return;
        }
        if (!isMainThread() && !alwaysSubmit) {
            runnable.run();
        } else {
            TaskExecutor.submit(runnable);
        }
    }

    public static void cancel(Runnable runnable) {
        remove(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        remove(runnable);
    }

    public static void remove(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        getHandler().removeCallbacks(runnable);
    }
}
