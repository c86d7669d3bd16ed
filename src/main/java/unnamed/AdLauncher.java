/*
 * Reports app information through AppInfoReporter at module lifecycle callbacks and holds a helper
 * for starting an activity from any Context. onCreate calls reportAppInfoAlt and onDestroy calls
 * reportAppInfoPreferred, so the two events use different reporting calls. Every method wraps its
 * work in the same elapsed-time check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class AdLauncher
        extends BaseAppModule
        implements AdLifecycleListener {

    /**
     * Reuses the caller's Intent when one is given, so its extras survive, but its target class is
     * overwritten with cls.
     */
    private void launchActivity(Context ctx, Class<?> cls, Intent intentExtra) {
        long beginTime = System.currentTimeMillis();
        Intent intent = intentExtra != null ? intentExtra : new Intent();

        intent.setClass(ctx, cls);
        // setFlags replaces any flags already on the intent rather than adding to them; NEW_TASK
        // is required when ctx is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageUtils.startActivitySafely(ctx, intent);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616990L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AppInfoReporter.reportAppInfoAlt(ctx);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616990L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy(Context ctx) {
        long beginTime = System.currentTimeMillis();
        AppInfoReporter.reportAppInfoPreferred(ctx);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616990L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
