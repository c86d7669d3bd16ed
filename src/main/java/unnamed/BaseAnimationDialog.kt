/*
 * Base for dialogs that use the shared animation style and carry a ticket balance config plus two
 * callbacks, which subclasses or callers set before showing.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseAnimationDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    @JvmField
    var config: MovieTicketBalanceBean? = null

    @JvmField
    var onShow: BiCallback<IntArray?, IntArray?, Unit>? = null

    @JvmField
    var onDismiss: BiCallback<IntArray?, IntArray?, Unit>? = null

    /** The go (confirm) button's callback: the one given as onDismiss. */
    val goCallback: BiCallback<IntArray?, IntArray?, Unit>?
        get() = onDismiss

    /**
     * Same object as goCallback, since both read onDismiss, so setting onDismiss changes both.
     */
    val confirmCallback: BiCallback<IntArray?, IntArray?, Unit>?
        get() = onDismiss

    /** The close button's callback: the one given as onShow. */
    val closeCallback: BiCallback<IntArray?, IntArray?, Unit>?
        get() = onShow

    fun setConfig(config: MovieTicketBalanceBean?) {
        this.config = config
    }

    fun setOnShow(onShow: BiCallback<IntArray?, IntArray?, Unit>?) {
        this.onShow = onShow
    }

    fun setOnDismiss(onDismiss: BiCallback<IntArray?, IntArray?, Unit>?) {
        this.onDismiss = onDismiss
    }
}
