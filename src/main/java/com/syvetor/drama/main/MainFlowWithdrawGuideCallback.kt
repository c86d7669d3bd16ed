/*
 * When a check succeeds and the stored code passes UserUtil.isStatusCode15, loads the drama list
 * through DataCenter inside an IMainService action. It then opens playback of the list's first
 * item, followed by a page whose name ends with that item's name. Any other combination does
 * nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.AppRouter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * withdrawGuideTest is fixed at construction and only tested against isStatusCode15; the activity
 * is kept for both launches.
 */
class MainFlowWithdrawGuideCallback(private val withdrawGuideTest: Int, private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(succeed: Boolean) {

        if (succeed && UserUtil.isStatusCode15(withdrawGuideTest)) {
            val iMainService: IMainService = ComponentManager.instance.get_MainService()
            iMainService.runAction {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Opens the first drama of the loaded list, then a page named after it
                DataCenter.instance.loadDramaList { data: List<DramaItem> ->
                    if(data.isNotEmpty()){
                        val dramaItem = data[0]
                        DramaPlayActivity.openDramaPlay(dramaItem.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "",activity )
                        // The page opens on the main thread 300 ms after openDramaPlay is called,
                        // and the delayed lambda holds dramaItem and activity until it runs.
                        MainThreadPoster.postDelayed({
                            AppRouter.openPage(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.name,
                                true
                            )
                        }, 300)
                    }
                }
            }
        }
    }
}
