/*
 * Handles a successful ticket response. It links dramaItem to the returned bean, reports true to
 * addMovieTicketCallBack, then shows the bean with the episode at unLockCurrent.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

/**
 * 1102 获取电影票
 */
class AddMovieTicket1102SuccessCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val addMovieTicketCallBack: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(movieTicketBalanceBean: MovieTicketBalanceBean) {
        // The bean is changed in place, so the view gets it already tied to this drama.
        movieTicketBalanceBean.dramaItem = dramaItem
        var episode = dramaItem.getEpisodeAt(unLockCurrent)
        addMovieTicketCallBack.invoke(true)
        presenter.view?.addMovieTicketSuccess(movieTicketBalanceBean, current, episode)
    }
}
