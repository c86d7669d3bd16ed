/*
 * A singleton list, in last-use order, that holds weak references to activities. Every public
 * method is synchronized. add and onResumed move an activity to the end, and getTopActivity scans
 * back from the end for a usable one.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * The app's open activities, newest last; the last resumed one is moved to the top.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Weak references let finished activities be collected even if remove is never called.
     */
    private final LinkedList<WeakReference<Activity>> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing first keeps each activity in the list at most once; the same pass drops cleared
        // references.
        removeRef(activity);
        activities.addLast(new WeakReference<>(activity));
    }

    public synchronized void remove(Activity activity) {
        removeRef(activity);
    }

    public synchronized void onResumed(Activity activity) {
        // Only an activity already in the list is moved, so resuming never adds one: with [A, B],
        // onResumed(A) gives [B, A], and onResumed(C) changes nothing.
        if (activity == null || !removeRef(activity)) {
            return;
        }
        activities.addLast(new WeakReference<>(activity));
    }

    /** The newest activity still alive and not finishing, or null. */
    public synchronized Activity getTopActivity() {
        // Scans from the newest entry; a finishing activity is skipped but stays in the list until
        // it is removed or collected.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    private boolean removeRef(Activity activity) {
        boolean found = false;
        java.util.Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            // Every cleared reference met during the scan is pruned, whether or not the activity
            // is found.
            if (a == null || a == activity) {
                if (a == activity) {
                    found = true;
                }
                it.remove();
            }
        }
        return found;
    }
}
