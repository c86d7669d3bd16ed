package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating web window over the app's pages. Each window answers the calls it supports;
 * the others keep these defaults (nothing to do, nothing shown).
 */
interface FloatWindowApi {

    fun show(activity: Activity)

    fun hide()

    /** Whether the window belongs on the resumed page. */
    fun shouldShow(activity: Activity): Boolean = hasPage(activity) || canShow(activity)

    fun canShow(activity: Activity): Boolean = false

    fun hasPage(activity: Activity): Boolean = false

    fun isVisible(): Boolean = false

    fun handleBack(): Boolean = false

    fun resume(activity: Activity) {}

    fun reload() {}

    fun release() {}

    fun changePage(activity: Activity, pageName: String) {}

    fun recordClassName(activity: Activity) {}

    fun notifyDramaState(position: Int, total: Int, id: String) {}

    fun handleAction(action: String) {}

    fun sendEvent(activity: Activity, extra: JSONObject?) {}

    fun sendMessage(method: String) {}

    fun onResult(requestCode: Int, resultCode: Int, data: String) {}

    fun onData(activity: Activity, data: JSONObject?) {}

    fun onPageLoaded(url: String) {}

    fun onActivityStarted(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}

    fun onMessage(activity: Activity, message: String) {}

    fun onUrlChanged(url: String) {}
}
