/*
 * Success path for a ticket request. It rewrites the bean's message, links dramaItem, signals true
 * to the caller, then shows the result with the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class AddMovieTicket5SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(movieTicketBalanceBean: MovieTicketBalanceBean) {
        // Runs before the view call, so the view sees only the decoded message.
        movieTicketBalanceBean.message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        movieTicketBalanceBean.dramaItem = dramaItem
        var episode = dramaItem.getEpisodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(movieTicketBalanceBean, current, episode)
    }

}
