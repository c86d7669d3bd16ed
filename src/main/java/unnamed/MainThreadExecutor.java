package unnamed;

/** Runs tasks on the main thread; the same queue as {@link MainThreadPoster}. */
public class MainThreadExecutor {

    public static void post(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }

    /** Runs at once when already on the main thread, unless alwaysPost asks for a post. */
    public static void post(Runnable runnable, boolean alwaysPost) {
        MainThreadPoster.post(runnable, alwaysPost);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThread(Runnable runnable) {
        MainThreadPoster.runOnUiThread(runnable);
    }

    public static void execute(Runnable runnable) {
        MainThreadPoster.post(runnable, false);
    }
}
