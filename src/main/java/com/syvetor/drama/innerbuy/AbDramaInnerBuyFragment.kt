package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment
import com.syvetor.drama.base.BasePresenterFragment
import unnamed.BasePresenter

/**
 * 会员内购页的共同基类, 关闭时通知宿主
 */
abstract class AbDramaInnerBuyFragment<P : BasePresenter> : BasePresenterFragment<P>() {

    var mInnerBuyCallback: InnerBuyCallback? = null

    interface InnerBuyCallback {
        /** 宿主为 Activity 时: 移除页面 */
        fun onRemoved(fragment: Fragment, isSub: Boolean) {}

        /** 宿主为首页时: 关闭浮层 */
        fun onInnerBuyClose(fragment: Fragment, isUnLockDrama: Boolean) {}

        /** 内购页关闭 */
        fun onClose(fragment: Fragment, isPaySuccess: Boolean) {
            onRemoved(fragment, isPaySuccess)
            onInnerBuyClose(fragment, isPaySuccess)
        }
    }
}
