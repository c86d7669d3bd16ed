package unnamed;

/** Hands work to the main thread, after what is already queued there. */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void doPostFinal(Runnable runnable) {
        MainThreadPoster.post(runnable, true);
    }
}
