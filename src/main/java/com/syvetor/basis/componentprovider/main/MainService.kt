/*
 * Four of the runners (runTask, runAction, post, execute) post to a main-looper Handler and so
 * always defer, even on the main thread; runOnUi alone runs inline when it is already on the main
 * looper. The remaining calls forward to the business service from ComponentManager or track a
 * fixed event with Sensors.
 */
package com.syvetor.basis.componentprovider.main

import android.os.Handler
import unnamed.StringDecoder
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.ComponentManager

/** The main-page service: main-thread work, and app state passed on to the business service. */
class MainService : IMainService {

    /**
     * Bound to the main looper when the service is built, so posts from any thread run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun runTask(task: () -> Unit) {
        handler.post { task() }
    }

    override fun runAction(action: () -> Unit) {
        handler.post { action() }
    }

    override fun post(action: () -> Unit) {
        handler.post { action() }
    }

    override fun execute(action: () -> Unit) {
        handler.post { action() }
    }

    override fun runOnUi(action: () -> Unit) {
        // For example, called on the main thread the action runs before runOnUi returns; called
        // from a worker thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            handler.post { action() }
        }
    }

    override fun runWhenReady(action: () -> Unit) {
        ComponentManager.getInstance().getMainBusinessService().runWhenReady(Runnable { action() })
    }

    override fun shouldSkipSplash(): Boolean {
        return ComponentManager.getInstance().getMainBusinessService().isCustomSplashEnabled()
    }

    override fun onAppForeground() {
        ComponentManager.getInstance().getMainBusinessService().onAppForeground()
    }

    override fun onAppBackground() {
        ComponentManager.getInstance().getMainBusinessService().onAppBackground()
    }

    override fun reportForeground() {
        SensorsDataAPI.sharedInstance().track(EVENT_FOREGROUND)
    }

    override fun reportBackground() {
        SensorsDataAPI.sharedInstance().track(EVENT_BACKGROUND)
    }

    companion object {
        /**
         * The event names are decoded once, when the companion object is first used.
         */
        private val EVENT_FOREGROUND = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_BACKGROUND = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
