/*
 * Shows the float window whenever an activity resumes, if the manager's shouldShow accepts it or
 * if it is a BaseTitleBarActivity whose class name contains the decoded text. The other lifecycle
 * callbacks do nothing, and none of this runs unless the instance is registered with the
 * Application.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityResumeListener(private val manager: FloatWindowApi): Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity) {

        if (manager.shouldShow(activity)) {

            manager.show(activity)
        } else if (activity is BaseTitleBarActivity) {

            // The match ignores case, so any capitalisation of the decoded text in the class name
            // counts.
            if (activity.javaClass.name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)) {

                manager.show(activity)
            }
        }
    }
}
