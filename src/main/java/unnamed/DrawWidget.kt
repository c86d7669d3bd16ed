package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * A custom item the host puts into the content SDK's draw (full-screen video) feed: it makes the item's
 * view, binds it, and hears the item's exposure, clicks, loading, errors and release. It is what the host
 * gives the interactive page it asks for ([InteractConfig]).
 */
interface DrawWidget : InteractConfig {

    fun createView(group: ViewGroup): View

    fun bindView(
        view: View,
        threadIds: MutableList<String>,
        action: Int,
        currentPosition: Int,
        callback: Callback,
        extra: MutableMap<String, out Any>
    )

    fun onExpose(extra: MutableMap<String, out Any>)

    fun onClick(extra: MutableMap<String, out Any>)

    fun onLoad(extra: MutableMap<String, out Any>?)

    fun onError(errCode: Int, extra: MutableMap<String, out Any>?)

    fun onRelease()

    /** What the feed gives the bound item to report back through. */
    interface Callback
}
