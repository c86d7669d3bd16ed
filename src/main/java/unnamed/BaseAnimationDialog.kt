package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class BaseAnimationDialog(activity: Activity) : NavBarDialog(activity, R.style.drama_common_animation_dialog2) {

    var config: MovieTicketBalanceBean? = null

    var onShow: BiCallback<IntArray, IntArray, Unit>? = null

    var onDismiss: BiCallback<IntArray, IntArray, Unit>? = null
}
