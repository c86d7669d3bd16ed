/*
 * Decides, once user info arrives, whether callback is answered at once or after a config load. An
 * expired fetch answers true on the UI thread; otherwise the caller that flips center.loaded to
 * true registers callback and starts requestLoad, while others re-check on the poster queue and
 * either answer true or join center.listeners, which ConfigLoadedCallback later drains.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfoCallback

/**
 * 索引配置回調
 */
class IndexConfigCallback(
    private val startTime: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : UserInfoCallback {

    override fun onSuccess(userInfo: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (center.isFetchExpired(startTime)) {
            MainThreadPoster.runOnUiThread(Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(true)
            })
            return
        }
        // compareAndSet lets only one concurrent caller start a load; the rest take the else
        // branch.
        if (center.loaded.compareAndSet(false, true)) {
            // 第一次加载
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Added before requestLoad, so the callback is already listed when
            // ConfigLoadedCallback drains the list.
            center.listeners.add(callback)
            center.requestLoad(true, ConfigLoadedCallback(center))
        } else {
            // 已经在加载，添加到监听器
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadPoster.post(Runnable {
                // Expiry is tested with Long.MAX_VALUE and only counts when loaded is already
                // false, meaning no load is in progress.
                val expired = !center.loaded.get() && center.isFetchExpired(Long.MAX_VALUE)
                if (expired) {
                    MainThreadPoster.runOnUiThread(Runnable {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        callback(true)
                    })
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    center.listeners.add(callback)
                }
            }, true)
        }
    }

    /**
     * Failures are ignored, so callback is never invoked on this path.
     */
    override fun onFailure(error: String?) {
        // 无需处理
    }

}
