package com.syvetor.basis.componentprovider.main

/**
 * The main-page service: runs work on the main thread for the screens and relays the app's
 * foreground / background changes.
 */
interface IMainService {

    fun runTask(task: () -> Unit)

    fun runAction(action: () -> Unit)

    fun post(action: () -> Unit)

    fun execute(action: () -> Unit)

    fun runOnUi(action: () -> Unit)

    fun runWhenReady(action: () -> Unit)

    fun shouldSkipSplash(): Boolean

    fun onAppForeground()

    fun onAppBackground()

    fun reportForeground()

    fun reportBackground()
}
