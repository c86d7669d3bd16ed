package com.syvetor.drama.mine

import androidx.annotation.Keep
import com.syvetor.drama.web.DramaWebInterface

/**
 * "我的"页网页的 JS 接口: 与短剧网页相同的方法 (观看历史、会员状态、剧集列表等)
 */
@Keep
class FeedWebImpl : DramaWebInterface()
