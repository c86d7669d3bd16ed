/*
 * Handles a successful new-user red pocket result by wiring the success dialog's close and go
 * buttons to callbacks built from the item and text, then posting work through the main service.
 * That posted block checks the withdraw guide test group, shows the dialog, and 300 ms later posts
 * a refresh event on the EventBus. Both listeners are set before the post, so they are attached
 * before show runs.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEventSubscriber
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 用于处理强网络状态下新用户红包成功时的回调逻辑，包括设置弹窗按钮动作、显示弹窗以及上报埋点等操作。
 */
internal class StrongNetRedPocketSuccessCallback(private val fragment: DramaMainFragment, private val isCanWithdraw: Boolean) : BiCallback<DramaItem, String, Unit> {
    /**
     * The item and text go to the two button callbacks, and isCanWithdraw goes only to the go
     * callback.
     */
    override fun invoke(item: DramaItem, text: String) {
        // 设置关闭按钮点击事件
        fragment.newUserRedPocketSuccessDialog.setOnCloseClick(StrongNetDialogCloseCallback(item))

        // 设置前往按钮点击事件
        fragment.newUserRedPocketSuccessDialog.setOnGoClick(StrongNetWithdrawOrPlayCallback(isCanWithdraw, item, fragment, text))

        val service: IMainService = ComponentManager.getInstance()
            .getMainService()

        // 交给主服务执行显示弹窗的任务
        service.post {
            // 检查是否测试提现引导
            UserUtil.checkWithdrawGuideTestGroup { isTestGroup ->
                // 如果是测试组，触发分析事件
                if (isTestGroup) {
                    // The event is tracked against the same item that the button callbacks
                    // received.
                    DramaAnalytics.trackDramaEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
                }
            }
            // 显示弹窗
            fragment.newUserRedPocketSuccessDialog.show()
            // 延迟 300 毫秒发布事件
            MainThreadPoster.postDelayed({
                // A new DramaRefreshEventSubscriber instance is posted each time, reaching
                // subscribers of that type 300 ms after show was called.
                EventBus.getDefault()
                    .post(DramaRefreshEventSubscriber())
            }, 300)
        }
    }
}
