package com.syvetor.drama.play.csj

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import kotlin.jvm.internal.Ref
import unnamed.DramaDetailParams
import unnamed.DramaItem
import unnamed.PlayFragmentContract

/**
 * 取到解锁配置后创建短剧播放组件：由页面给出剧集的锁定/解锁控制，底部留出 [bottomOffset] 的距离，
 * 组件创建好后交给 [DramaWidgetCallback]
 */
class DramaDetailFetcher(
    private val context: Context,
    private val dramaItem: DramaItem,
    private val presenter: CSJDramaPlayPresenter,
    private val bottomOffset: Ref.IntRef
) : (Int) -> Unit {
    override fun invoke(globalUnlockEpisode: Int) {
        val contract = presenter.listener as? PlayFragmentContract ?: return
        val service = ARouter.getInstance().build("/thridAd/provider/thridAdSdk")
            .navigation() as? IThirdGGSdkService.DramaService ?: return
        val params = DramaDetailParams(contract.requestDramaDetailOnIGZDPDramaListener(dramaItem))
        params.bottomOffset = bottomOffset.element
        service.loadItemDetail(context, dramaItem.dpDrama, params, DramaWidgetCallback(presenter))
    }
}
