/*
 * Turns a delivered ad source id into a direct movie-ticket grant. The presenter gets the drama,
 * its current episode, the index of the episode being unlocked and the splash source type, and
 * AddMovieTicketCallback handles the reply.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode
) : (String) -> Unit {
    override fun invoke(sourceId: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceId
        activity.presenter.addMovieTicketDirect(
            dramaItem, dramaItem.currentEpisode, unLockEpisode.index.toInt(), sourceId,
            AInfoAdSourceType.SPLASH.type,
            AddMovieTicketCallback(activity)
        )
    }
}
