/*
 * On true, passes the main service a step that requests the drama list from DataCenter, opens
 * playback of the list's first drama from the given activity, and shows a toast 300 ms later built
 * from a decoded prefix plus that drama's name.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.MainHandler
import unnamed.StringDecoder
import unnamed.ToastHelper

class NewUserPlayCallback(
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // An empty list ends the flow without opening playback or showing a toast.
                DataCenter.getInstance().requestDramaList { list ->
                    if (list.isNotEmpty()) {
                        val drama = list[0]
                        DramaPlayActivity.openDramaPlay(
                            drama.dramaId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            1,
                            "",
                            activity
                        )
                        // The toast is posted through MainHandler 300 ms after openDramaPlay is
                        // called rather than shown at once, and it uses the same drama whose id
                        // was opened.
                        MainHandler.postDelayed({
                            ToastHelper.showToast(
                                activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.name,
                                true
                            )
                        }, 300L)
                    }
                }
            }
        }
    }
}
