/*
 * Finishes the balance-based ticket flow. Depending on the operate mode, it runs the presenter's
 * withdraw checks on the balance captured earlier, then links dramaItem to the bean and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

/**
 * 加票成功回调
 */
class AddMovieTicketBalanceSuccess(
    private val presenter: DramaPlayPresenter,
    private val curBalance: Double,
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val current: Int,
) : Function1<MovieTicketBalanceBean, Unit> {
    override fun invoke(balance: MovieTicketBalanceBean) {
        // Modes 6 and 7 run both checks, mode 5 runs only the single check, and any other mode
        // runs neither.
        if (OperateModeUtil.instance.isRealOperateMode6() || OperateModeUtil.instance.isRealOperateMode7()) {
            presenter.checkWithdrawThreshold(curBalance)
            presenter.checkAllWithdrawThreshold(curBalance)
        } else if (OperateModeUtil.instance.isOperateMode5()) {
            presenter.checkWithdrawThreshold(curBalance)
        }
        balance.dramaItem = dramaItem
        val episode = dramaItem.getEpisodeAt(unLockCurrent)
        presenter.view?.addMovieTicketSuccess(balance, current, episode)
    }

}
