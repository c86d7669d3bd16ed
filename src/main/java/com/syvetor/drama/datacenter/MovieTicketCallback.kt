/*
 * Ignores the success flag and reports center.loadIndex and center.dataCount to callback on the UI
 * thread, reading both values when the posted task runs.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadPoster

/**
 * 電影票回調
 */
class MovieTicketCallback(
    private val callback: BiCallback<Int, Int, Unit>,
    private val center: DataCenter
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        // 使用 runOnUiThread 确保在主线程执行
        MainThreadPoster.runOnUiThread(Runnable {
            // 调用回调
            callback.invoke(center.loadIndex, center.dataCount)
        })
    }

}
