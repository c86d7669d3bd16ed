/*
 * Failure path for a ticket request. It signals false to addMovieTicketCallBack, then shows the
 * message with the episode at unLockCurrent on the attached view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketErrorCallback(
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
