/*
 * Offers one static entry point that takes the DebugModelManager for a context, calls clear() on
 * it and returns what clear() returns.
 */
package unnamed;

import android.content.Context;

public class AdManagerProvider {

    public static DebugModelManager getAdManager(Context ctx) {
        long start = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager
                .getInstance(ctx)
                .clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171618803L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
