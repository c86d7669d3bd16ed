/*
 * Success path for a ticket request. It links dramaItem to the returned bean, signals true, then
 * shows the bean with the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

class AddMovieTicketSuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(p1: MovieTicketBalanceBean) {
        p1.dramaItem = dramaItem
        var episode = dramaItem.getEpisodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(p1, current, episode)
    }

}
