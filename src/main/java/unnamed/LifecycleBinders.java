/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and returns a binder that can later
 * detach it. register picks the binder by activity type: a FragmentActivity supplies its own
 * Lifecycle, while a plain Activity gets a LifecycleFragment, added under a fixed tag, whose
 * Lifecycle is used instead. unregister accepts null, so callers can pass back whatever they kept
 * without checking it first.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinders {



    /**
     * Gives callers one add/remove handle no matter which lifecycle source backs it.
     */
    public interface LifecycleBinder {
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);

    }

    /**
     * Passing a null binder does nothing.
     */
    public static void unregister(LifecycleBinder binder, LifecycleObserver observer) {
        if (binder != null) {
            binder.removeObserver2(observer);
        }
    }

    public static LifecycleBinder register(Activity activity, LifecycleObserver observer) {
        LifecycleBinder binder;
        // An androidx FragmentActivity is a LifecycleOwner itself, so it needs no helper fragment.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fActivity = (FragmentActivity) activity;
            binder = new FragmentLifecycleBinder(fActivity);
        } else {
            binder = new ActivityLifecycleBinder(activity);
        }
        // The observer is attached before the binder is returned; keep the binder to detach the
        // same observer later.
        binder.addObserver2(observer);
        return binder;
    }

    public static final class FragmentLifecycleBinder implements LifecycleBinder {
        private final FragmentActivity activity;

        public FragmentLifecycleBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            activity.getLifecycle().addObserver(observer);
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            activity.getLifecycle().removeObserver(observer);
        }
    }


    public static final class ActivityLifecycleBinder implements LifecycleBinder {
        private final Activity activity; // Declare a field to hold the activity object.

        /**
         * Used by both add and remove, so both look up the same helper fragment, and only one is
         * added while it can be found.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Constructor: Initialize the activity field with the provided activity parameter.
        public ActivityLifecycleBinder(Activity activity) {
            this.activity = activity;
        }

        // Method to add a LifecycleObserver to the activity's lifecycle.
        @Override
        public void addObserver2(LifecycleObserver observer) {
            // A transaction is begun on every call, but it is committed only when a new fragment
            // is added.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss schedules the add without throwing if the activity's
                // state has already been saved.
                transaction.commitAllowingStateLoss();
            }
            // The cast depends on the tagged fragment being a LifecycleOwner, which holds for the
            // LifecycleFragment added above.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Observers of this type are given the lifecycle they are about to join before they
            // are added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
        }

        // Method to remove a LifecycleObserver from the activity's lifecycle.
        @Override
        public void removeObserver2(LifecycleObserver observer) {
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // If no helper fragment is found, nothing is removed.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
        }
    }


}
