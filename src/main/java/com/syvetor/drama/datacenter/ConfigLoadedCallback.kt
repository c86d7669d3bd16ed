/*
 * Completes a config load: a success stamps lastRefreshTime, then a posted task hands the result
 * to each queued listener on the UI thread and resets the center for the next load.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 配置加載完成回調
 */
class ConfigLoadedCallback(
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            center.lastRefreshTime = SystemClock.elapsedRealtime()
        }
        MainThreadPoster.post(Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (listener in center.listeners) {
                listener?.run {
                    MainThreadPoster.runOnUiThread(Runnable {
                        this(success)
                    })
                }
            }
            center.listeners.clear()
            // Reset after the list is cleared, so the next caller that wins compareAndSet starts
            // with an empty listener list.
            center.loaded.set(false)
        }, true)
    }

}
