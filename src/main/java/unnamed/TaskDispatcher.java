/*
 * Gives static shortcuts that pass a runnable straight to HandlerUtils: one delayed on a
 * background thread, one delayed on the main thread, one run on the main thread and one handed to
 * execute.
 */
package unnamed;

public final class TaskDispatcher {
    /**
     * The runnable runs off the main thread, so it must not touch views directly.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        HandlerUtils.postBackgroundDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, the value is passed to postMainDelayed as a delay, not as an absolute
     * time.
     */
    public static void postAtTime(Runnable runnable, long delayMillis) {
        long start = System.currentTimeMillis();
        HandlerUtils.postMainDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMain(Runnable runnable) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the runnable to HandlerUtils.execute, with no delay argument.
     */
    public static void postImmediate(Runnable runnable) {
        long start = System.currentTimeMillis();
        HandlerUtils.execute(runnable);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171625632L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
