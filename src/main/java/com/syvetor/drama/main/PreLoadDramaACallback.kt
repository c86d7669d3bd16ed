/*
 * Routes an int flag to one of three preload paths. 1 fetches a withdraw-guide status, which
 * PreLoadStatusCallback handles. 4 requests preload data for PreLoadDataBiCallback. 5 checks the
 * red-pocket count.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadPoster

class PreLoadDramaACallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(fromDramaFlag: Int) {
        when (fromDramaFlag) {
            1 -> DataCenter.getInstance().getWithdrawGuideTest(
                PreLoadStatusCallback(activity)
            )

            4 -> DataCenter.getInstance().requestPreLoadData(
                PreLoadDataBiCallback(activity)
            )

            5 -> {
                val networkRedPocketNum = DataCenter.getInstance().getRedPocketNum()
                // Only a count passing isStatusCode2001 schedules the switch-ad preload 3000 ms
                // later. Any other flag value matches no branch and does nothing.
                if (UserUtil.instance.isStatusCode2001(networkRedPocketNum)) {
                    MainThreadPoster.postDelayed(
                        { TabSwitchUtil.getInstance().preLoadSwitchAd(activity) },
                        3000
                    )
                }
            }
        }
    }
}
