/*
 * Fills the movie-ticket label: it first shows the episode index, then, when more than one ticket
 * number is known, replaces it with a range or the joined numbers.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class DramaPlayActivityCanUserMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: MovieTicketBalanceBean?,
) : Function1<Int, Unit> {
    override fun invoke(ticketCount: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
            .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.episode.index + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // With a null bean or fewer than two ticket numbers, the episode-index text stays.
        this.balanceBean?.let { balance ->
            if (!balance.ticketNos.isNullOrEmpty() && balance.ticketNos!!.size > 1) {
                val firstTicketNo = balance.ticketNos!![0]
                val lastTicketNo = balance.ticketNos!![balance.ticketNos!!.size - 1]
                // Contiguous numbers differ by ticketCount - 1: [5, 6, 7] with count 3 gives 2 and
                // shows 5-7; [5, 9] with count 2 gives 4, so they are joined without separator as
                // 59.
                if (lastTicketNo - firstTicketNo != ticketCount - 1) {
                    this.activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                        .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance.ticketNos!!.joinToString("") { it.toString() } + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    this.activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser
                        .setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstTicketNo + "-" + lastTicketNo + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }
}
