/*
 * Tracks how long a session on one target activity lasts and how many times that activity is
 * launched per day, and reports both. Activity lifecycle callbacks drive it: onActivityLaunched
 * bumps the persisted daily count, and the first resume of the target activity creates the
 * PollingScheduler with a FinishTask. Later resumes and pauses start or refresh the session clock.
 * Each FinishTask run closes the session into a ReportTask through finishSession, then posts
 * tickTask to the main thread, which restarts the clock through markSessionStart. Counters live in
 * a PreferenceStore and are reloaded, with a day-change reset, when the tracker is constructed.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker {

    /** Display name used in debug logs for this tracker. */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** Activity name fragments that are excluded from session tracking. */
    public static final String[] BLOCKED_ACTIVITY_NAMES = new String[]{};
    /**
     * Both are passed to timer.schedule in onActivityResumed, DELAY_MS first and PERIOD_MS second;
     * in minutes they are 1 and 3.
     */
    private static final int DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;
    /**
     * Built once in the constructor and handed out through getTickTask, so FinishTask can post the
     * same instance to the main thread after each finish.
     */
    private final Runnable tickTask;
    /**
     * Compared against the canonical class name in isTargetActivity, so it must be the fully
     * qualified name, using dots for nested classes.
     */
    private final String targetClassName;
    private PreferenceStore prefs;
    /**
     * Wall-clock start of the current session; 0 means no session is running, which
     * onActivityResumed checks to decide whether to start one.
     */
    private long sessionStartMs;
    /**
     * Last measured session length, refreshed by computeElapsed on resume, pause and finish, and
     * zeroed by markSessionStart.
     */
    private long elapsedMs;
    /**
     * Set when a pause arrives with resumedCount 0, so the next markSessionStart leaves
     * sessionStartMs at 0 instead of restarting the clock; the following resume of a non-excluded
     * activity then starts it.
     */
    private boolean pendingStart;
    /**
     * Day of year (1 to 366) that dailyCount belongs to; only the day of year is kept, not the
     * year.
     */
    private int savedDay;
    private int dailyCount;
    /**
     * Stays null until the target activity resumes and is never cleared afterwards, so
     * isTimerRunning only tells whether it was ever created.
     */
    private PollingScheduler timer;

    public SessionTracker(String target) {
        targetClassName = target;
        tickTask = () -> onTick();
        sessionStartMs = 0;
        elapsedMs = 0;
        pendingStart = false;

        // Loads persisted counters at once, so SdkBootstrap.getApplication() must already be
        // available when a tracker is constructed.
        loadState();
    }

    /** Logs the tick and restarts the session clock. */
    private void onTick() {
        long token = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs after finishSession has reported, so the next period is measured from here; if
        // pendingStart was set meanwhile, this clears the clock instead.
        markSessionStart();
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveCounters() {
        long token = System.currentTimeMillis();
        // Written from both onActivityLaunched and finishSession so the values outlive the process
        // and are read back by loadState.
        prefs.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), savedDay);
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Elapsed session time in whole seconds. */
    private int getElapsedSeconds() {
        long token = System.currentTimeMillis();
        // Integer division truncates, e.g. 59999 ms gives 59 seconds.
        int sec = (int) (elapsedMs / 1000);
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sec;
    }

    /** Restore persisted counters and apply daily reset if needed. */
    private void loadState() {
        long token = System.currentTimeMillis();
        prefs = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        savedDay = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // if the saved day is not today, reset even if counter > 0
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // For example, savedDay 41 and today 42 set dailyCount to 0 and savedDay to 42; the reset
        // stays in memory until the next saveCounters.
        if (savedDay != today) {
            dailyCount = 0;
            savedDay = today;
        }
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /** Build elapsed duration in ms from current start. */
    private long computeElapsed() {
        long token = System.currentTimeMillis();
        long result = System.currentTimeMillis() - sessionStartMs;
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615445L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** Check whether the periodic timer has been created. */
    private boolean isTimerRunning() {
        long token = System.currentTimeMillis();
        boolean alive = timer != null;
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alive;
    }

    /** Begin a new session, resetting clock timers. */
    private void markSessionStart() {
        long token = System.currentTimeMillis();
        // Example: a pause with resumedCount 0 sets pendingStart, so at the next tick
        // sessionStartMs becomes 0 and onActivityResumed starts a fresh session at the resume
        // time. Without the flag the tick starts the clock right away.
        if (pendingStart) {
            pendingStart = false;
            sessionStartMs = 0;
        } else {
            sessionStartMs = System.currentTimeMillis();
        }

        elapsedMs = 0;
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615431L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Update the daily tally, starting over on a new day. */
    private void updateDailyCount(boolean incrementToday) {
        long token = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: savedDay 42, today 42 and incrementToday true add one; on day 43 the count
        // becomes 1 whatever the flag, so a finish on a new day counts as that day's first.
        if (savedDay == today) {
            if (incrementToday) {
                dailyCount++;
            }
        } else {
            dailyCount = 1;
            savedDay = today;
        }
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether the activity is the tracked one. */
    private boolean isTargetActivity(Activity activity) {
        long token = System.currentTimeMillis();
        // Exact match on the canonical name; subclasses or other activities with the same simple
        // name do not match.
        boolean matches = activity.getClass().getCanonicalName().equals(targetClassName);
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Static accessor that FinishTask uses to reach the tick task of its enclosing tracker.
     */
    public static Runnable getTickTask(SessionTracker tracker) {
        long token = System.currentTimeMillis();
        Runnable task = tracker.tickTask;
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Static entry point that FinishTask uses to call the private finishSession.
     */
    public static void finishFromTimer(SessionTracker tracker) {
        long token = System.currentTimeMillis();
        tracker.finishSession();
        long elapsed = System.currentTimeMillis() - token;
        if (elapsed > 1716171615456L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scheduled by onActivityResumed; each run finishes the current session, then posts the tick
     * to the main thread so markSessionStart runs there. Its constructor is private, so only the
     * tracker creates it.
     */
    public class FinishTask implements Runnable {
        private FinishTask() {
        }

        @Override
        public void run() {
            long token = System.currentTimeMillis();
            // Finishing first lets the report use the old start time before the tick resets it.
            finishFromTimer(SessionTracker.this);
            HandlerUtils.runOnMainThread(getTickTask(SessionTracker.this));
            long elapsed = System.currentTimeMillis() - token;
            if (elapsed > 1716171615427L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /** Finish the tracked session, update counters, and submit a report. */
    private void finishSession() {
        long t0 = System.currentTimeMillis();
        elapsedMs = computeElapsed();
        // With false this does not count a launch; it only rolls the day over, setting the count
        // to 1 on a new day.
        updateDailyCount(false);
        saveCounters();

        // The report takes the values as they are now; elapsedMs is zeroed again by the tick that
        // follows.
        TaskExecutor.submit(new ReportTask(elapsedMs, dailyCount));
        long took = System.currentTimeMillis() - t0;
        if (took > 1716171615430L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Updates the elapsed time; when the count is zero, runs the timer task for a new session. */
    public void onActivityPaused(Activity activity, int resumedCount) {
        long t0 = System.currentTimeMillis();
        // Pauses before the target activity has ever resumed are ignored.
        if (!isTimerRunning()) {
            long took = System.currentTimeMillis() - t0;
            if (took > 1716171615430L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        elapsedMs = computeElapsed();

        // A count of 0 from the caller means no activity stays resumed; pendingStart is set before
        // timer.runTask() so the next markSessionStart clears the clock instead of restarting it.
        if (resumedCount == 0) {
            // An excluded activity returns early, leaving pendingStart and the timer untouched.
            if (isExcludedName(activity.getClass().getSimpleName())) {
                DebugLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long took = System.currentTimeMillis() - t0;
                if (took > 1716171615430L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            pendingStart = true;
            timer.runTask();
        }

        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long took = System.currentTimeMillis() - t0;
        if (took > 1716171615430L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isExcludedName(String name) {
        long token = System.currentTimeMillis();
        // Substring match where the first hit wins; with the array empty as declared, every name
        // passes.
        for (String bad : BLOCKED_ACTIVITY_NAMES) {
            if (name.contains(bad)) {
                long took = System.currentTimeMillis() - token;
                if (took > 1716171615430L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long took2 = System.currentTimeMillis() - token;
        if (took2 > 1716171615430L) {
            System.out.println(took2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** Creates the timer for the tracked activity, then starts or continues the session clock. */
    public void onActivityResumed(Activity activity, int startedCount) {
        long t0 = System.currentTimeMillis();
        // Only the target activity can create the timer; other activities resumed before it are
        // ignored entirely.
        if (timer == null) {
            if (!isTargetActivity(activity)) {
                long took0 = System.currentTimeMillis() - t0;
                if (took0 > 1716171615430L) {
                    System.out.println(took0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            timer = new PollingScheduler();
            // Passes DELAY_MS as the first delay and PERIOD_MS as the repeat interval for
            // FinishTask.
            timer.schedule(new FinishTask(), DELAY_MS, PERIOD_MS);
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!isTimerRunning()) {
            long took1 = System.currentTimeMillis() - t0;
            if (took1 > 1716171615430L) {
                System.out.println(took1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = TAG;
        DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A nonzero start means a session is already running, so only the elapsed time is
        // refreshed.
        if (sessionStartMs != 0) {
            elapsedMs = computeElapsed();
            DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String className = activity.getClass().getSimpleName();
            // An excluded activity leaves sessionStartMs at 0, so the next resume tries again to
            // start the session.
            if (isExcludedName(className)) {
                DebugLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + className);
            } else {
                sessionStartMs = System.currentTimeMillis();
                if (timer != null) {
                    timer.sendStartMessage();
                }
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long took2 = System.currentTimeMillis() - t0;
        if (took2 > 1716171615430L) {
            System.out.println(took2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** When the tracked activity is launched, capture daily metrics. */
    public void onActivityLaunched(Activity activity) {
        long t0 = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long took = System.currentTimeMillis() - t0;
            if (took > 1716171615430L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Counts this launch toward today, starting at 1 on a new day, and persists it right away.
        updateDailyCount(true);
        saveCounters();
        long took = System.currentTimeMillis() - t0;
        if (took > 1716171615430L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
