/*
 * Holds one process-wide instance created lazily on first request, using double-checked locking on
 * the class object. The context given to the first successful getInstance call reaches the
 * constructor, and later contexts are ignored. release and logEvent only run the timing check, so
 * neither changes the shared instance.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class SingletonHelper {
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock on
     * the fast path.
     */
    private static volatile SingletonHelper instance;

    private SingletonHelper(Context context) {
    }

    public static SingletonHelper getInstance(Context context) {

        long currentTimeMillis = System.currentTimeMillis();
        SingletonHelper singletonHelper;

        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance != null) {
            singletonHelper = instance;
            long subTime = System.currentTimeMillis() - currentTimeMillis;

            if (subTime > 1716171615612L) {
                System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return singletonHelper;
        }
        synchronized (SingletonHelper.class) {
            // Checked again under the lock because another thread may have created the instance
            // between the first check and this block.
            if (instance == null) {
                instance = new SingletonHelper(context);
            }

            singletonHelper = instance;
            long subTime = System.currentTimeMillis() - currentTimeMillis;

            if (subTime > 1716171615612L) {
                System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return singletonHelper;
        }
    }

    /**
     * Does not clear instance; getInstance keeps returning the same object after release.
     */
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        long subTime = System.currentTimeMillis() - currentTimeMillis;

        if (subTime > 1716171615612L) {
            System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        long subTime = System.currentTimeMillis() - currentTimeMillis;

        if (subTime > 1716171615612L) {
            System.out.println(subTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
