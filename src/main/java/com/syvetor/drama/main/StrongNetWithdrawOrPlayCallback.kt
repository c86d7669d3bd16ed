/*
 * Handles a two-array callback whose p1 and p2 are ignored. isCanWithdraw, fixed at construction,
 * picks between opening the withdraw page for the first drama's id and starting its playback, then
 * both paths check the withdraw guide test group for the same drama.
 */
package com.syvetor.drama.main

import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Opens the withdraw page or plays the first drama, then checks the withdraw guide group.
 */
internal class StrongNetWithdrawOrPlayCallback(
    private val isCanWithdraw: Boolean,
    private val firstDrama: DramaItem,
    private val fragment: DramaMainFragment,
    private val typeName: String,
) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {

        if (isCanWithdraw) {
            DramaCommonWebView.instance.getFloatWindowApi().openWithdraw(
                1,
                1,
                firstDrama.getDramaId()
            )
        } else {
            // A fragment with no context skips playback, but the guide check below still runs.
            fragment.context?.let {
                DramaPlayActivity.openDramaPlay(
                    firstDrama.getDramaId(),
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1,
                    "",
                    it
                )
            }
        }

        // The callback passed here reports the popup button click only when it receives true.
        UserUtil.instance.checkWithdrawGuideTestGroup(StrongNetFirstDramaCallbackTwo(firstDrama))
    }
}
