/*
 * When the success flag is true, this schedules a job on the main service from ComponentManager.
 * That job fetches the drama list and opens the first drama's play screen. About 300 ms later it
 * routes to a page built from that drama's name. Control passes from invoke to delayedLoad inside
 * the service, then to the fetch callback, then to delayedOpen through MainThreadPoster.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.AppRouter
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 预加载任务：成功时通过主服务加载剧列表，并打开列表中的第一部剧
 */
class PreLoadDramaListAction(private val activity: Activity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            val service = ComponentManager.instance.mainService
            service.execute({
                delayedLoad(activity)
            })
        }
    }

}

/**
 * 加载剧列表，取到数据后打开第一部剧，300 毫秒后再跳转到该剧对应的页面
 *
 * @param activity 当前 Activity
 */
private fun delayedLoad(activity: Activity) {
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    StringDecoder.decode(byteArrayOf(), byteArrayOf())
    // An empty list ends the chain, so no play screen opens and no delayed route is scheduled.
    DataCenter.instance.fetchDramaList { list: List<DramaItem> ->
        if (!list.isEmpty()) {
            // 取第一条数据
            val item = list[0]
            val route = item.dramaId
            // Playback is opened by the first item's dramaId, with the fixed count 1 and an empty
            // string as further arguments.
            DramaPlayActivity.openDramaPlay(route, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1, "", activity)
            // The lambda captures this item, so the delayed route uses the same first drama that
            // was just opened.
            MainThreadPoster.runDelayed({ delayedOpen(activity, item) }, 300L)
        }
    }
}

private fun delayedOpen(activity: Activity, item: DramaItem) {
    // The route is a decoded prefix joined with item.name. The trailing true is passed unchanged
    // to AppRouter.open.
    AppRouter.open(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.name, true)
}
