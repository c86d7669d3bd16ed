package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.AppRouter
import unnamed.DramaItem
import unnamed.IIi1Ill
import unnamed.MainThreadPoster

class MainFlowWithdrawGuideCallback(private val withdrawGuideTest: Int, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {

        if (succeed && UserUtil.isStatusCode15(withdrawGuideTest)) {
            val iMainService: IMainService = ComponentManager.instance.get_MainService()
            iMainService.runAction {
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf())
                // Opens the first drama of the loaded list, then a page named after it
                DataCenter.instance.loadDramaList { data: List<DramaItem> ->
                    if(data.isNotEmpty()){
                        val dramaItem = data[0]
                        DramaPlayActivity.openDramaPlay(dramaItem.dramaId, IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()), 1, "",activity )
                        MainThreadPoster.postDelayed({
                            AppRouter.openPage(
                                activity,
                                IIi1Ill.li1llI1ll(byteArrayOf(), byteArrayOf()) + dramaItem.name,
                                true
                            )
                        }, 300)
                    }
                }
            }
        }
    }
}
