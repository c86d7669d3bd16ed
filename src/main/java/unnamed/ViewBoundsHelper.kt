package unnamed

import android.view.View

object ViewBoundsHelper {

    val instance: ViewBoundsHelper
        get() = this

    /** The view's place in its window with its size (x, y, width, height); null before it is laid out. */
    fun getBounds(view: View): IntArray? = getWindowBounds(view)

    fun getWindowBounds(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }
}
