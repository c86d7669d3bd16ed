/*
 * Failure path for a ticket request. It reports false to the caller's callback first, then shows
 * the message together with the episode at unLockCurrent when a view exists.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

/**
 * 1103 获取电影票失败
 */
class AddMovieTicket1103ErrorCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        val episode = dramaItem.getEpisodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(false)
        presenter.view?.addMovieTicketError(msg, current, episode)
    }
}
