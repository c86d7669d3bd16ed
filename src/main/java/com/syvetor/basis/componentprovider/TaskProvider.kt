package com.syvetor.basis.componentprovider

import android.os.Handler
import android.os.Looper

/** Runs the screens' small tasks on the main thread, after what is already queued there. */
class TaskProvider {

    private val handler = Handler(Looper.getMainLooper())

    fun runTask(task: Runnable) {
        handler.post(task)
    }

    fun runAfterInit(task: Runnable) {
        handler.post(task)
    }
}
