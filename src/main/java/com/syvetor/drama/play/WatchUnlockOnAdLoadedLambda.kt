/*
 * Callback run with an ad status that chooses how the AdController presents the ad on the
 * presenter's view activity. Statuses 5 and 4 read the current red-pocket count from DataCenter
 * and branch on it, while any other status goes straight to showWithTip. Each call passes a string
 * from StringDecoder as its second argument.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.StringDecoder

class WatchUnlockOnAdLoadedLambda(
    private val adController: AdController,
    private val presenter: DramaPlayPresenter
) : Function1<Int, Unit> {
    override fun invoke(status: Int) {
        when (status) {

            // For status 5, a count that matches isStatusCode2001 uses showWithTip; every other
            // count uses showDialog instead.
            5 -> {

                val redPocketNum = DataCenter.instance.getRedPocketNum()
                if (UserUtil.instance.isStatusCode2001(redPocketNum)) {
                    // presenter?.view?.activity yields null when the view is absent, and that null
                    // is passed on to the controller.
                    adController.showWithTip(
                        presenter?.view?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {

                    adController.showDialog(
                        presenter?.view?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }


            // For status 4, the presenter's isSpecialUserFor check picks the branch, and each
            // branch calls showWithTip.
            4 -> {
                val redPocketNum = DataCenter.instance.getRedPocketNum()
                if (presenter.isSpecialUserFor(redPocketNum)) {
                    adController.showWithTip(
                        presenter?.view?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {
                    adController.showWithTip(
                        presenter?.view?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }

            else -> {

                // Statuses other than 4 and 5 skip the red-pocket lookup entirely.
                adController.showWithTip(
                    presenter?.view?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
    }
}
