/*
 * Sets the tip view's video icon, cover time and free-get label from a status code. Statuses
 * 1101–1104 switch the icon and set lifeCoverTime. For the label, 1004 and 1101–1104 choose one
 * text and any other status chooses the other.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class NewUserTipViewStatusCallback(
    private val tipView: NewUserTipView,
) : (Int) -> Unit {

    override fun invoke(status: Int) {
        if (UserUtil.isStatusCode1101(status) || UserUtil.isStatusCode1102(status) ||
            UserUtil.isStatusCode1103(status) || UserUtil.isStatusCode1104(status)
        ) {
            // videoIcon and freeGetText are nullable, so these updates are skipped when the view
            // is absent.
            tipView.videoIcon?.setImageResource(R.drawable.drama_video_icon2)
            tipView.lifeCoverTime = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (UserUtil.isStatusCode1004(status) || UserUtil.isStatusCode1101(status) ||
            UserUtil.isStatusCode1102(status) || UserUtil.isStatusCode1103(status) ||
            UserUtil.isStatusCode1104(status)
        ) {
            tipView.freeGetText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            tipView.freeGetText?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
