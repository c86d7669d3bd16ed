package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 会员内购页 (实验组 B): 与默认内购页相同的购买流程, 另带新用户标记与播放页挽留弹窗
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : DramaInnerBuyFragment() {

    /** 是否新用户进入 (由路由参数注入) */
    @JvmField
    var isNewUser: Boolean = false

    /** 播放页挽留弹窗 */
    internal var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
}
