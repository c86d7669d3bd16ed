/*
 * Runs when the use-movie-ticket panel's animation ends: it detaches itself, schedules the panel
 * to slide away 2 seconds later, and resumes red-packet scanning. The hide runnable is kept on the
 * activity, so a new end replaces any pending hide instead of stacking a second one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MovieTicketAnimatorListener(private val dramaActivity: DramaPlayActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The listener is cleared before cancel so that cancelling cannot call back into this
        // listener.
        dramaActivity.flUseMovieTicket.animate().setListener(null)
        dramaActivity.flUseMovieTicket.animate().cancel()
        //延时消失
        if (dramaActivity.flUseMovieTicket.handler != null) {
            if (dramaActivity.flUseMovieTicketHideRunnable != null) {
                dramaActivity.flUseMovieTicket.handler.removeCallbacks(
                    dramaActivity.flUseMovieTicketHideRunnable
                )
            }
            dramaActivity.flUseMovieTicketHideRunnable = Runnable {
                hideUseMovieTicket(dramaActivity)
            }
            dramaActivity.flUseMovieTicket.handler.postDelayed(
                dramaActivity.flUseMovieTicketHideRunnable!!,
                2000L
            )
        }
        dramaActivity.resumeScanRedPacked()
    }

    companion object {
        /**
         * 隐藏使用电影票组件
         */
        private fun hideUseMovieTicket(dramaActivity: DramaPlayActivity) {
            // The panel moves down by its own height over 300 ms; its visibility is left
            // unchanged.
            dramaActivity.flUseMovieTicket.animate()
                .translationY(dramaActivity.flUseMovieTicket.height.toFloat())
                .setDuration(300)
                .start()
        }
    }
}
