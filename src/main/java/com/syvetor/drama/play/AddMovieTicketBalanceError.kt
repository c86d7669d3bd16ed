/*
 * Error path for the balance-based flow. Unlike the other error callbacks, it has no Boolean
 * callback, so it only shows the message and episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 加票失败回调
 */
class AddMovieTicketBalanceError(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisodeAt(unLockCurrent)
        presenter.view?.addMovieTicketError(msg, current, episode)
    }

}
