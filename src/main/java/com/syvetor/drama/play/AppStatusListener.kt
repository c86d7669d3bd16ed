/*
 * Reports the quit state of the current drama, with the activity's module name, module order and
 * search keywords, whenever the app goes to the background; coming to the foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker
import unnamed.StringDecoder

class AppStatusListener(private val dramaActivity: DramaPlayActivity) :
    Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        DramaTracker.trackQuitState(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
