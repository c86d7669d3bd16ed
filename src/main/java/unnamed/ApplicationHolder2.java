/*
 * Keeps one process-wide Application in a static field and hands out its application context.
 * setApplication must run before getContext, which otherwise throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class ApplicationHolder2 {
    private static Application application;

    public static Context getContext() {
        long start = System.currentTimeMillis();
        try {
            // Reading the field once into a local means the null check and the call use the same
            // reference, even if setApplication replaces it in between.
            Application local = application;
            if (local != null) {
                return local.getApplicationContext();
            }
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // The elapsed milliseconds are printed only when they exceed the fixed constant below;
            // otherwise this block outputs nothing.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617366L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void setApplication(Application app) {
        long start = System.currentTimeMillis();
        try {
            application = app;
            ((StorageConstants.ExternalStorage) null).init(app);
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617366L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
