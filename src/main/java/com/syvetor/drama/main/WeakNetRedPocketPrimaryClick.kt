/*
 * Runs when the primary button of the weak-network red pocket success view is clicked. It records
 * a popup button click, flags the fragment to show the new-user tip, opens the withdraw page,
 * stops the view's animation and then dismisses the view.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaAnalytics
import unnamed.StringDecoder

/**
 * 弱网新用户红包点击事件处理类，负责在弱网状态下处理新用户红包的点击事件。
 *
 * @param fragment 主Fragment，用于标记提示、跳转和关闭提示视图。
 * @param view 新用户红包成功视图，点击后停止其动画。
 */
internal class WeakNetRedPocketPrimaryClick(private val fragment: DramaMainFragment, private val view: NewUserRedPocketSuccessView) : Function0<Unit> {

    /**
     * The flag is set before the jump, so it is already in place when the withdraw page is opened.
     */
    override fun invoke() {
        // 跟踪弹窗按钮点击事件
        DramaAnalytics.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        // 标记需要显示新用户提示
        fragment.needShowNewUserTip = true
        // 跳转到提现页面
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)
        // 停止当前的动画
        view.stopAnimation()
        // 关闭弱网状态下的新用户红包成功提示
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
