/*
 * Runs when the red packet animation ends. It shows the radar red packet first, then resets
 * flAni's background to a decoded color and removes all its child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

internal class RedPacketAniEndAction(
    private val showRadarRedPacket: Function0<Unit>,
    private val view: RadarRedPacketsView,
) : Function0<Unit> {
    override fun invoke() {
        showRadarRedPacket.invoke()
        view.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.flAni.removeAllViews()
    }
}
