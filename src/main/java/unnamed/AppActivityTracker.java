/*
 * Measures how long an AppActivity stays alive, from its create callback to its destroy callback,
 * and reports that span as an event. Registered as lifecycle callbacks, it stores a create
 * timestamp in a map in onActivityCreated and reads it back in onActivityDestroyed. There it
 * builds an event through EventTracker3 with the shared ContentConfig and dispatches it.
 * setContentConfig has to run before a destroy for the event to carry a config; until then the
 * static field is null. The other lifecycle callbacks record nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the one value set through setContentConfig is shared by every tracker instance
     * and read at each destroy event.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by the AppActivity class name rather than by instance, so it holds at most one
     * timestamp. A second AppActivity created before the first is destroyed overwrites it, and
     * both destroys then measure from the later time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig contentConfig) {
        long startMillis = System.currentTimeMillis();
        AppActivityTracker.contentConfig = contentConfig;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            // Only AppActivity instances are timed. The entry is not removed on destroy, so it
            // always holds the latest create time.
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded create, the start falls back to 0, so activeTime becomes the full
            // current epoch time in milliseconds rather than a lifetime.
            if (startTime == null) {
                startTime = 0L;
            }
            // Example: created at 1,000 ms and destroyed at 6,000 ms gives activeTime 5,000.
            long activeTime = System.currentTimeMillis() - startTime;

            // One event goes out per AppActivity destroy. Its one added parameter is the lifetime
            // in milliseconds, and it carries whatever ContentConfig is set at this moment.
            EventTracker3.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContentConfig(contentConfig)
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), activeTime)
                    .dispatch();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long startMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startMillis = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625651L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
