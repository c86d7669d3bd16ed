/*
 * Applies a status-bar style to the activity that hosts a fragment. create() captures the
 * fragment, a transparency flag and a colour, and show() applies them when it is called.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils

/**
 * 给页面所在的 Activity 设置状态栏: 透明, 或者给定的颜色
 */
class FragmentAdBuilder private constructor(
    private val fragment: Fragment,
    private val isTransparentStatus: Boolean,
    private val statusColor: Int
) {

    fun show() {
        // A detached fragment has no activity, so show() then does nothing. Call it only after the
        // fragment is attached.
        val activity = fragment.activity ?: return
        if (isTransparentStatus) {
            BarUtils.transparentStatusBar(activity)
        } else {
            // statusColor is used only when the transparency flag is off; with the flag on it is
            // ignored.
            BarUtils.setStatusBarColor(activity, statusColor)
        }
    }

    companion object {
        fun create(fragment: Fragment, isTransparentStatus: Boolean, statusColor: Int): FragmentAdBuilder {
            return FragmentAdBuilder(fragment, isTransparentStatus, statusColor)
        }
    }
}
