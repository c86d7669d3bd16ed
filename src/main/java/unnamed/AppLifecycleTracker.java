/*
 * Tracks the app's move between foreground and background by counting activity starts and stops
 * through callbacks registered on the Application, and keeps a shared activity stack and ad event
 * stack in step with activity creation and destruction. When the app returns after staying in the
 * background longer than a configured interval, it may route to a splash screen. Foreground and
 * background transitions are reported to the main service through once-per-second throttled
 * helpers. All timing state lives in the single instance, so registerLifecycle must be called once
 * for the counters to mean anything.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppLifecycleTracker {
    private static final AppLifecycleTracker INSTANCE = InstanceHolder.getInstance();
    /**
     * Local class names checked first by isIgnoredActivity; filled once in the static block below.
     */
    private static final List<String> IGNORED_ACTIVITIES = new ArrayList<>();
    /**
     * Number of started activities minus stopped ones; a move to 1 marks foreground entry and a
     * move to 0 marks background entry.
     */
    private int startedCount;
    private long currentStartTime;
    /**
     * Wall-clock time of the last move to the background, or -1 when no background interval is
     * pending and no splash check should run.
     */
    private long lastStopTime;
    private int tickCount;
    /**
     * Starts as a no-op; scheduled on background entry and cancelled on foreground entry.
     */
    private Runnable delayedTask;
    /**
     * Bound to tick so the same reference can be posted and later removed.
     */
    private Runnable tickTask;
    /**
     * Both hold SystemClock.elapsedRealtime values, with 0 meaning the call has not run yet.
     */
    private long lastRefreshTime;
    private long lastSyncTime;

    static {

        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IGNORED_ACTIVITIES.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private AppLifecycleTracker() {
        this.currentStartTime = System.currentTimeMillis();
        this.lastStopTime = -1;
        this.tickCount = 0;
        this.delayedTask = () -> {};
        this.tickTask = this::tick;
        this.lastRefreshTime = 0;
        this.lastSyncTime = 0;
    }

    public static AppLifecycleTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Registers one anonymous callback set; the counters only stay balanced if every start has a
     * matching stop on this same registration.
     */
    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String activityName = activity.getLocalClassName();
                String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName;
                // Activities whose name contains either marker join the activity stack, except the
                // host's entry activity.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getHostService().getEntryActivityName(), activityName)) return;
                    ActivityStack.getInstance().add(activity);
                }
                if (activity instanceof MainActivity) {
                    // Clearing the stop time means the first start after MainActivity is created
                    // never counts as a return from the background.
                    lastStopTime = -1;
                    if (!AppSettings.getInstance().isOptedOut()) AppInitializer.getInstance().start();
                }
                // While opted out, each created activity is pushed as an ad event named after its
                // local class name, and onActivityDestroyed removes an event built from that same
                // name.
                if (AppSettings.getInstance().isOptedOut()) {
                    ActivityEvent.AdSourceRef adSourceRef = new ActivityEvent.AdSourceRef();
                    adSourceRef.name = activity.getLocalClassName();
                    ActivityEvent event = ActivityEvent.of(adSourceRef);
                    AdStackManager.getInstance().push(event);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String activityName = activity.getLocalClassName();
                String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName;
                ActivityStack.getInstance().remove(activity);
                if (AppSettings.getInstance().isOptedOut()) {
                    ActivityEvent.AdSourceRef adSourceRef = new ActivityEvent.AdSourceRef();
                    adSourceRef.name = activity.getLocalClassName();
                    ActivityEvent event = ActivityEvent.of(adSourceRef);
                    AdStackManager.getInstance().remove(event);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // The activity stack is told which activity is now in front.
                ActivityStack.getInstance().onResumed(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String activityName = activity.getLocalClassName();
                String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName;
                ++startedCount;
                // First started activity: the app came to the foreground
                if (startedCount == 1) {
                    UsageTimer.getInstance().resume();
                    currentStartTime = System.currentTimeMillis();
                    // Skipped on the very first start and after MainActivity creation, because
                    // lastStopTime is -1 then.
                    if (lastStopTime != -1) {
                        tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        if (!isIgnoredActivity(activity)) {
                            // The stored value is in seconds, so 30 becomes 30000 ms; a negative
                            // value falls back to the config default, while 0 lets any positive
                            // gap pass.
                            long duration = AppSettings.getInstance().getStoredLong() * 1000L;
                            if (duration < 0) {
                                duration = ConfigKeys4.longConfig28;
                            }
                            // Show the splash again after the app stayed in the background long enough
                            if (currentStartTime - lastStopTime > duration) {
                                // Navigation also requires consent, the opted-out flag, no splash
                                // already showing, and no skip request from the main service.
                                if (AppSettings.getInstance().isConsentGranted() && AppSettings.getInstance().isOptedOut()) {
                                    if (!SplashScreen.isShowing()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        if (!ComponentManager.Companion.getInstance().getMainService().shouldSkipSplash()) {
                                            ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                        }
                                    }
                                }
                            }
                        }
                        // Reset even for ignored activities, so a later start does not reuse this
                        // old background time.
                        lastStopTime = -1;
                    }
                    // Coming back stops both the delayed task and the repeating tick that
                    // background entry may have started.
                    MainThreadPoster.cancel(delayedTask);
                    MainThreadPoster.removeCallbacks(tickTask);
                    // Ignored activities do not report the foreground or trigger a refresh.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion.getInstance().getMainService().onAppForeground();
                        callRefresh();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String activityName = activity.getLocalClassName();
                String tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityName;
                --startedCount;
                // Last activity stopped: the app went to the background
                if (startedCount == 0) {
                    UsageTimer.getInstance().stop();
                    lastStopTime = System.currentTimeMillis();
                    SharedPrefsHelper appPrefs = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
                    boolean splashShown = appPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delayTime = appPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    tempStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashShown + delayTime;
                    // The delay is read in seconds and scheduled in ms, so 5 becomes 5000; both
                    // tasks start only if the stored flag is false, the remote or stored switch is
                    // off, and the delay is positive.
                    if (!splashShown && !AppSettings.getInstance().isRemoteOrStoredEnabled() && delayTime > 0) {
                        MainThreadPoster.schedule(delayedTask, delayTime * 1000);
                        // The first tick fires after 10 s and then keeps rescheduling itself.
                        MainThreadPoster.postDelayed(tickTask, 10000L);
                    }
                    // Background is reported on every move to the background, whether or not the
                    // tasks were scheduled.
                    ComponentManager.Companion.getInstance().getMainService().onAppBackground();
                    callSync();
                }
            }
        });
    }

    // Throttled to at most once per second
    private void callRefresh() {
        // Elapsed realtime is not affected by wall-clock changes. Example: last 5000 and now 5600
        // gives 600, under 1000, so the call is skipped and the timestamp is not updated.
        if (lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getMainService().reportForeground();
    }

    // Throttled to at most once per second
    private void callSync() {
        if (lastSyncTime != 0 && SystemClock.elapsedRealtime() - lastSyncTime < 1000) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        lastSyncTime = SystemClock.elapsedRealtime();
        // The ad stack is flushed before the background report, even when the tasks above were not
        // scheduled.
        AdStackManager.getInstance().flush();
        ComponentManager.Companion.getInstance().getMainService().reportBackground();
    }

    private void tick() {
        // Adds 10 per run to match the 10000 ms repost interval, so the count tracks seconds spent
        // in the background.
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        // Reposts itself until onActivityStarted removes tickTask on the next foreground entry.
        MainThreadPoster.postDelayed(tickTask, 10000L);
    }

    private boolean isIgnoredActivity(Activity activity) {
        if (IGNORED_ACTIVITIES.contains(activity.getLocalClassName())) return true;
        // Activities of a matching class are asked through a reflective static check
        if (activity.getClass().getName().contains(ConfigKeys4.stringConfig61)) {
            try {
                Class<?> clazz = Class.forName(ConfigKeys4.stringConfig63);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Boolean result = (Boolean) method.invoke(null, activity);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Holder class; its static field is created when the class initializes, and the outer INSTANCE
     * copies it.
     */
    public static class InstanceHolder {
        private static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

        private InstanceHolder() {}

        public static AppLifecycleTracker getInstance() {
            return INSTANCE;
        }
    }
}
