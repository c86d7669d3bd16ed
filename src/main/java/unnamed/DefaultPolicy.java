/*
 * A ChainHandler whose canHandle returns false for every context and action, so it never claims an
 * action.
 */
package unnamed;

import android.content.Context;

public class DefaultPolicy extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String action) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616434L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
