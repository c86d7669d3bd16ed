/*
 * Connects the drama data layer to a DramaDetailListener. requestDramaDetail passes a fetched
 * DramaItem to the listener. createDramaDetail first waits for the lottery and level check, then
 * picks a dp size from the result and passes it, in a DramaDetailFetcher, to the unlock-config
 * request. The listener field is mutable and may be null, so results that arrive after it is
 * cleared are dropped.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import unnamed.BiCallback
import unnamed.DimenResolver
import unnamed.DramaDetailListener
import unnamed.DramaItem
import unnamed.FileLogger
import unnamed.Presenter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailListener?) : Presenter {
    /**
     * Each value is a dimension resource converted from pixels to dp, so these hold dp despite the
     * Px suffix; at density 3.0, for example, 60 px becomes 20.
     */
    private val dp10Px = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_10).toFloat())
    private val dp20Px = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_20).toFloat())
    private val dp62Px = SizeUtils.px2dp(DimenResolver.resolve(R.dimen.gz_dp_62).toFloat())

    fun requestDramaDetail(str: String) {
        DataCenter.getInstance().requestDramaDetail(str) { dramaItem ->
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The appended flag shows in the log whether the result below is about to be dropped
            // for lack of a listener.
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null))
            // The listener is read when the data arrives, not when the request is made, and the
            // safe call skips delivery when it is null.
            listener?.requestDramaDetailResult(dramaItem)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        // fetchUnlockConfig is called only inside this callback, so the unlock request always
        // waits for the check to answer.
        DataCenter.getInstance().isLotteryAndLevelWithdraw(BiCallback { success, level ->
            val dp20 = Ref.IntRef()
            // Ref.IntRef is a mutable int box; the fetcher gets the box itself, not a copy of its
            // int.
            dp20.element = dp20Px
            // Level 2 uses the larger 62dp value
            if (success && level == 2) {
                // Both conditions are needed: a failed check, or success with any other level such
                // as 1, keeps dp20Px.
                dp20.element = dp62Px
            }
            DataCenter.getInstance().fetchUnlockConfig(DramaDetailFetcher(context, dramaItem, this, dp20))
        })
    }

    override fun resume() {

    }

    override fun pause() {

    }

    override fun destroy() {

    }
}
