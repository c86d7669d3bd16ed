/*
 * A FrameLayout that picks one of two balance views when constructed and forwards every
 * BalanceAnimationListener call to it. The operate mode, and for other modes the
 * lottery-and-level-withdraw flag from DataCenter, decides which child is created and added. Until
 * that choice has set childView, forwarded calls do nothing and onBackPressed returns false. While
 * attached to a window, it listens on the default EventBus and refreshes the child on each refresh
 * event.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BalanceAnimationListener
import unnamed.DramaRefreshEventSubscriber
import unnamed.MovieTicketBalanceBean

class DramaBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationListener {

    // The actual balance view all calls are forwarded to, chosen by operate mode
    private var childView: BalanceAnimationListener? = null

    init {
        // Mode 5 gets DramaBalanceView2 directly without asking DataCenter; every other mode waits
        // for the withdraw flag.
        OperateModeUtil.getUtil().getOperateMode { operateMode ->
            if (operateMode == 5) {
                val view = DramaBalanceView2(context)
                childView = view
                addView(view)
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdraw(object : Function1<Boolean, Unit> {
                        override fun invoke(withdraw: Boolean) {
                            // True creates DramaBalanceView1 and false creates DramaBalanceView2;
                            // the chosen view is stored and also added to this layout.
                            childView = if (withdraw) {
                                DramaBalanceView1(context)
                            } else {
                                DramaBalanceView2(context)
                            }.also { view ->
                                addView(view)
                            }

                        }
                    })

            }
        }
    }

    override fun hideBalance() {
        childView?.hideBalance()
    }

    override fun setAnimating(animating: Boolean) {
        childView?.setAnimating(animating)
    }

    override fun show(
        animatorMaker: ViewGroup?,
        start: IntArray?,
        end: IntArray?,
        subscriberMainEvent: MovieTicketBalanceBean
    ) {
        // Visibility is set before forwarding, so it changes even while childView is still null.
        visibility = VISIBLE
        childView?.show(animatorMaker, start, end, subscriberMainEvent)
    }

    /** The ticket flies from [start] to [end] over [animatorMaker], then the balance shows the reward. */
    fun startMoveAnimation(
        animatorMaker: ViewGroup?,
        start: IntArray?,
        end: IntArray?,
        subscriberMainEvent: MovieTicketBalanceBean
    ) {
        // Same effect as show(), including the visibility change.
        show(animatorMaker, start, end, subscriberMainEvent)
    }

    /** Points the user to the withdraw entry of the balance. */
    fun showWithdrawGuide() {
        // Does nothing until the child has been chosen.
        childView?.showWithdrawHint()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so refresh events reach this view only
        // while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no child exists yet, which leaves back handling to the caller.
        return childView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        childView?.refresh()
    }

    /**
     * MAIN delivery runs this on the main thread, so the child can update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaRefreshEventSubscriber) {
        refresh()
    }
}
