/*
 * Reports a fragment as invalid when it is null, has no live activity, is detached, or is not
 * added.
 */
package unnamed

import androidx.fragment.app.Fragment

fun Fragment.isInvalidFragment(fragment: Fragment?): Boolean {

    fragment ?: return true

    val activity = fragment.activity ?: return true

    if (activity.isDestroyed) return true

    if (fragment.isDetached) return true

    if (!fragment.isAdded) return true

    return false
}
