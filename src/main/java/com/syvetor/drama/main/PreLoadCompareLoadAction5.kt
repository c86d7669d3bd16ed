/*
 * Preloads two positions through ACompareLoadCenter when the callback reports success. The Int
 * argument is ignored.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.BiCallback
import unnamed.StringDecoder

/**
 * 预加载任务：成功时通过 ACompareLoadCenter 预加载两个位置
 */
class PreLoadCompareLoadAction5(private val activity: Activity) : BiCallback<Boolean, Int, Unit> {
    /**
     * The two loadNow calls share one center lookup and the stored activity. When the flag is
     * false, no request is made.
     */
    override fun invoke(b: Boolean, ifCpFirstFrame: Int) {
        if (b) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val center = ACompareLoadCenter.instance
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
