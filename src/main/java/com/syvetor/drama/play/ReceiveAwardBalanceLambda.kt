/*
 * Success callback for an ad reward request. It reports the red-packet price, runs
 * withdraw-threshold checks on the presenter against the balance captured before the reward, tags
 * the award with the drama item and hands it to the view with the episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.ReceiveAwardBean

class ReceiveAwardBalanceLambda(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : Function1<ReceiveAwardBean, Unit> {
    override fun invoke(receiveAwardBean: ReceiveAwardBean) {
        DramaAnalytics.reportRedpacketPrice(receiveAwardBean.redpacketPrice)

        // Modes 6 and 7 run both the single and the overall threshold check, mode 5 runs only the
        // single one, and any other mode skips both.
        if (OperateModeUtil.util.isRealOperateMode6() || OperateModeUtil.util.isRealOperateMode7()) {
            presenter.checkWithdrawThreshold(beforeAwardBalance)
            presenter.checkAllWithdrawThreshold(beforeAwardBalance)
        } else if (OperateModeUtil.util.isOperateMode5()) {
            presenter.checkWithdrawThreshold(beforeAwardBalance)
        }

        // The drama item is attached before the view receives the bean, so the view sees it
        // already set.
        receiveAwardBean.dramaItem = dramaItem
        presenter.view?.receiveAward1Success(episodeIndex, receiveAwardBean)
    }
}
