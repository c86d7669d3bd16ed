/*
 * Runs once the user's balance arrives. It keeps that balance and submits a drama request for
 * unLockCurrent through DataCenter, with AddMovieTicketBalanceSuccess and
 * AddMovieTicketBalanceError wired as the two outcomes.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DramaRequestParams
import unnamed.UserInfoResponse

/**
 * 获取到用户余额进行加票
 */
class AddMovieTicketBalanceLoaded(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int,
) : Function1<UserInfoResponse.BalanceInfo, Unit> {
    override fun invoke(p1: UserInfoResponse.BalanceInfo) {
        // Captured before the request is sent, so the success callback checks the balance read
        // here, not the one in the response.
        val curBalance = p1.balance
        DataCenter.getInstance()
            .submitDramaRequest(
                dramaItem,
                DramaRequestParams().apply {
                    dramaId = dramaItem.dramaId.toString()
                    unlockCurrent = unLockCurrent
                    // A drama with null episodes is sent with a count of 0.
                    episodeCount = dramaItem.episodes?.size ?: 0
                },
                AddMovieTicketBalanceSuccess(
                    presenter,
                    curBalance,
                    dramaItem,
                    unLockCurrent,
                    current
                ),
                AddMovieTicketBalanceError(dramaItem, unLockCurrent, presenter, current)
            )
    }
}
