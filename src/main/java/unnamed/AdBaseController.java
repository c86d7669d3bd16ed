/*
 * Abstract base for an ad source controller: subclasses supply doInit and getSourceName, and the
 * rest of the class builds on those two hooks. initialize runs doInit and then reports success to
 * an optional callback. start and stop flip a shared running flag that isRunning reads back. Most
 * other methods return fixed defaults for subclasses to override. Each method reads the clock
 * before and after its work and prints the elapsed time with a decoded string only when that span
 * exceeds the constant shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdBaseController {

    /**
     * Written only by start and stop and read by isRunning; volatile, so a change made on one
     * thread is seen by reads on other threads without locking.
     */
    private volatile boolean running;
    /**
     * Public and mutable with a default of true; no method in this class reads or writes it.
     */
    public boolean enabled = true;

    /**
     * Always returns 0 here; subclasses that need a different ordering value must override it.
     */
    public int getPriority(){
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * doInit runs synchronously on the calling thread, then the callback always gets ok=true and a
     * null error. If doInit throws, the exception leaves this method before the callback runs, so
     * cb is not told about the failure.
     */
    public void initialize(Context context, AdConfig3 config, InitCallback cb) {
        long preT = System.currentTimeMillis();
        doInit(context, config);
        // A null callback is allowed and simply skips the notification.
        if (cb != null) cb.onResult(true, null);
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface InitCallback {
        void onResult(boolean ok, String err);
    }

    /**
     * Subclass hook that does the provider-specific setup; initialize passes its context and
     * config through unchanged.
     */
    public abstract void doInit(Context ctx, AdConfig3 config);

    public boolean isRunning() {
        long preT = System.currentTimeMillis();
        boolean result = this.running;
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616304L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public abstract String getSourceName();

    /**
     * The canLoad argument is not used; the method only logs the source name joined to a decoded
     * string through DebugLog.warn, with null as the first argument.
     */
    public void reportState(boolean canLoad){
        long preT = System.currentTimeMillis();
        DebugLog.warn(null, getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns null, and setTag discards its argument, so a tag set through this base class
     * cannot be read back.
     */
    public String getTag(){
        long preT = System.currentTimeMillis();
        String result = null;
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTag(String s){
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityStart(Activity activity) {
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns exactly what getSourceName returns, adding no text of its own.
     */
    public String describe() {
        long preT = System.currentTimeMillis();
        String result = getSourceName();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void start() {
        long preT = System.currentTimeMillis();
        running = true;
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long preT = System.currentTimeMillis();
        running = false;
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true for every refreshMode value.
     */
    @Deprecated
    public boolean canLoadType(int refreshMode) {
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns false for every formatType, so callers relying on the base class see no type as
     * supported.
     */
    @Deprecated
    public boolean isSupportedType(int formatType) {
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports false until a subclass overrides it; it does not consult running or enabled.
     */
    public boolean isAvailable() {
        long preT = System.currentTimeMillis();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616305L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
