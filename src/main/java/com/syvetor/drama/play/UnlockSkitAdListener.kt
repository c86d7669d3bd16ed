/*
 * Handles a rewarded-video ad that unlocks a drama episode, reporting each stage of the ad to the
 * presenter. Loading reports success through the callback and places the full-screen ad's button
 * according to the operate mode. Showing refreshes the unlock state and may show a toast,
 * depending on the mode and the stored red-pocket status. Closing requests the movie ticket, and
 * an error reports failure to both the callback and the view.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdListener
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.ToastHelper

class UnlockSkitAdListener(
    private val callback: (isSuccess: Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val e: DramaItem.Episode,
    private val adController: AdController,
    private val ticketKey: String,
    private val item: DramaItem,
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The callback fires as soon as the ad loads, before the button position is set, so it
        // reports load success rather than a completed unlock.
        callback(true)
        // If the mode matches none of the five branches, nothing is set and the ad keeps its
        // current button position.
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                Constants.OperateMode.CUT_TOP -> {
                    adController.setFullScreenAd(FullScreenAdConstant.BUTTON_POSITION_CUT_TOP)
                }

                Constants.OperateMode.TOP -> {
                    adController.setFullScreenAd(FullScreenAdConstant.BUTTON_POSITION_TOP)
                }

                Constants.OperateMode.CENTER -> {
                    adController.setFullScreenAd(FullScreenAdConstant.BUTTON_POSITION_CENTER)
                }

                Constants.OperateMode.BOTTOM -> {
                    adController.setFullScreenAd(FullScreenAdConstant.BUTTON_POSITION_BOTTOM)
                }

                Constants.OperateMode.CUT_BOTTOM -> {
                    adController.setFullScreenAd(FullScreenAdConstant.BUTTON_POSITION_CUT_BOTTOM)
                }
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // An empty ticketKey takes the basic ticket request; otherwise the key is sent along with
        // the ad's source type as a string and the reward-video type, and the empty trailing
        // lambda means no result is handled here.
        if (TextUtils.isEmpty(ticketKey)) {
            presenter.addMovieTicketBasic(item, index, e.index.toInt())
        } else {
            presenter.addMovieTicketWithTicketKey(
                item,
                index,
                e.index.toInt(),
                ticketKey,
                adController.adConfig.sourceType.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                {})
        }
    }

    override fun onAdError(errorMessage: String?) {
        super.onAdError(errorMessage)
        callback(false)
        // The view receives the slot index and the episode itself, unlike the ticket calls, which
        // pass the episode's index as an Int.
        presenter.view?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, e)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // The unlock state is refreshed on show, before the ad is closed and any ticket is
        // requested.
        presenter.refreshUnlockState()
        OperateModeUtil.getInstance().getOperateMode {
            // Modes 5, 4 and 1 each check the red-pocket status in their own way; any other mode
            // shows no toast.
            if (it == 5) {
                val redPocketNum = DataCenter.getInstance().redPocketNum
                if (UserUtil.isStatusCode2001(redPocketNum)) {
                    if (null != presenter.view) {
                        // cancelToastRunnable runs once before the toast and again 3000 ms after
                        // it, and the toast only appears while a view is attached.
                        MainThreadPoster.post(presenter.cancelToastRunnable)
                        ToastHelper.show(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                    }
                }
            } else if (it == 4 && presenter.isSpecialUserFor(DataCenter.getInstance().redPocketNum)) {
                if (null != presenter.view) {
                    MainThreadPoster.post(presenter.cancelToastRunnable)
                    ToastHelper.show(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                }
            } else if (it == 1) {
                val redPocketNum = DataCenter.getInstance().redPocketNum
                // Mode 1 shows the toast when the status matches any of six UserUtil codes.
                if (UserUtil.isStatusCode1102(redPocketNum) || UserUtil.isStatusCode1103(redPocketNum)
                    || UserUtil.isStatusCode1107(redPocketNum) || UserUtil.isStatusCode1106(redPocketNum)
                    || UserUtil.isStatusCode1108(redPocketNum) || UserUtil.isStatusCode1104(redPocketNum)
                ) {
                    if (null != presenter.view) {
                        MainThreadPoster.post(presenter.cancelToastRunnable)
                        ToastHelper.show(presenter.view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        MainThreadPoster.postDelayed(presenter.cancelToastRunnable, 3000)
                    }
                }
            }
        }
    }
}
