/*
 * Tracks which activity is current and whether the app is in the foreground, driven by Android
 * lifecycle callbacks once this object is registered with the Application. Create, start and
 * resume callbacks store the activity in a static weak reference, and `getCurrentActivity` reads
 * it back. Start and stop callbacks keep a count of started activities; the 0→1 and 1→0 changes
 * trigger foreground and background work, including `VisibilityEvent` posts on the default
 * EventBus. An optional `SessionTracker` receives create, start and stop calls along with the
 * current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance and readable without one; being weak, it does not
     * keep a finished activity from being garbage collected.
     */
    private static WeakReference<Activity> currentActivity;
    private final SessionTracker reporter;
    private boolean firstCreate = true;
    /**
     * Counts activities between onStart and onStop; zero means none is started.
     */
    private int startedCount;

    /**
     * A null config or a null or empty fallback id leaves `reporter` null, which is why each
     * reporter call below is null-checked.
     */
    public ActivityTracker(AdConfig3 request) {
        String fallbackId = request == null ? null : request.getFallbackId();
        reporter = TextUtils.isEmpty(fallbackId) ? null : new SessionTracker(fallbackId);
    }

    private void recordActivity(Activity activity) {
        long start = System.currentTimeMillis();

        // Clearing when a different activity arrives makes the next check store the new one, e.g.
        // holding A while B resumes leaves the reference pointing at B; passing the same activity
        // again changes nothing.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }

        // Also covers the very first call and a reference whose activity has already been
        // collected.
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been recorded, after the tracked one is destroyed, or
     * once it has been collected.
     */
    public static Activity getCurrentActivity() {
        long start = System.currentTimeMillis();
        Activity current = currentActivity == null ? null : currentActivity.get();

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long start = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        recordActivity(activity);

        if (reporter != null) {
            reporter.onActivityLaunched(activity);
        }

        if (firstCreate) {
            firstCreate = false;
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long start = System.currentTimeMillis();
        // Only the tracked activity is cleared; destroying an older one, such as a back-stack
        // entry, keeps the current reference.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long start = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        recordActivity(activity);
        // Runs after `recordActivity`, so `getCurrentActivity` already returns this activity
        // during the call.
        ActivityHelper.showIfNeeded(activity);

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long start = System.currentTimeMillis();

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        recordActivity(activity);

        // first started activity: the app has come to the foreground
        startedCount++;
        // Opening a second activity normally starts it before the first stops, taking the count
        // 1→2→1, so this block does not fire again.
        if (startedCount == 1) {
            SessionManager.getInstance().scheduleDailyReset();
            EventBus.getDefault().post(new VisibilityEvent(1));
            ModuleRegistry.getModule(UserService.class).onEnterForeground();
        }

        if (reporter != null) {
            // Gets the count after the increment.
            reporter.onActivityResumed(activity, startedCount);
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long start = System.currentTimeMillis();
        startedCount--;
        // Fires only when the last started activity stops, mirroring the ==1 check in
        // `onActivityStarted`.
        if (startedCount == 0) {
            EventBus.getDefault().post(new VisibilityEvent(2));
        }

        if (reporter != null) {
            // Gets the count after the decrement, so 0 on the move to background.
            reporter.onActivityPaused(activity, startedCount);
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1716171616372L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
