/*
 * Handles the result of adding movie tickets at the end of a drama. When the flag is true, it
 * shows the activity's end-of-drama dialog: closing it posts a refresh event, and opening it
 * navigates to a decoded route and finishes the activity. Otherwise, if tickets were granted, it
 * marks the balance as shown and opens the success dialog. Confirming that dialog plays the
 * balance animation and leaves the screen a second later. Navigation and finishing happen only
 * inside dialog callbacks, so the activity stays open until the user acts.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class AddMovieTicketByOverSuccessCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : Function1<Boolean, Unit> {
    override fun invoke(hasWithdraw: Boolean) {
        if (hasWithdraw) {
            // Both runnables are assigned before show(), so the dialog already holds its close and
            // open actions when it appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(DramaRefreshEvent(1))

            }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ).navigation()
                activity.finish()
            }

            activity.dramaOverDramaDialog.show()
            return
        }
        // A zero ticket count means nothing was granted, so no dialog appears and shown is left
        // unchanged.
        if (movieTicketBalanceBean.ticketCount == 0) {
            return
        }
        movieTicketBalanceBean.shown = true

        activity.successMovieTicketDramaDialog {
            it.setConfig(movieTicketBalanceBean)
            it.setOnShow(activity.addMovieTicketByOverOnShow(movieTicketBalanceBean))
            it.setOnConfirm { template, receiver ->

                activity.dramaBalanceView.playBalanceAnimation(
                    activity.flAni,
                    template, receiver,
                    movieTicketBalanceBean

                )
                // The fixed 1000 ms delay gives the balance animation time to play before
                // navigating and finishing. The delay is not tied to when the animation ends.
                MainThreadExecutor.postDelayed(
                    {
                        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).navigation()
                        activity.finish()
                    },
                    1000
                )


            }

            it.show()
        }
    }

}
