/*
 * On a failed ticket add, fetches the episode at the unlock index, reports false to the callback,
 * then gives the view the message, the current index and that episode.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

internal class AddMovieTicketErrorHandler(
    private val dramaItem: DramaItem,
    private val unlockCurrent: Int,
    private val addMovieTicketCallback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        val episode = dramaItem.getEpisodeAt(unlockCurrent)
        addMovieTicketCallback(false)
        presenter.view?.addMovieTicketError(it, current, episode)
    }
}
