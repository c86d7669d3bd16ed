package unnamed;

/** Hands work to the main thread. */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void postToMain(Runnable runnable) {
        MainThreadPoster.post(runnable);
    }
}
