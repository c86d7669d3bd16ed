package unnamed;

/** Delayed tasks on the main thread, through the app's main-thread queue. */
public class MainHandler {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MainThreadPoster.postDelayed(runnable, delayMillis);
    }
}
