/*
 * Shows a dialog after a new-user reward is received, displaying the amount and sending the user
 * to withdrawal. The caller sets receiveAwardBean before the dialog starts, so onStart can write
 * the amount into the success view found in init. Close, go and back each stop the view's
 * animation, dismiss, log a popup click and post DramaRefreshEvent(1); the two buttons also open
 * the withdraw screen and post the event 300 ms later.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView

import org.greenrobot.eventbus.EventBus

import unnamed.DramaAnalytics
import unnamed.DramaRefreshEvent
import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

/**
 * 新人红包领取成功弹窗
 */
class NewUserRedPocketSuccessDialogV3(activity: Activity) : NavBarColor000000Dialog(activity,R.style.drama_common_animation_dialog2) {

    var activity: Activity
    /**
     * Assigned in init from the layout; if R.id.success_View is absent it stays null, so no
     * listeners are attached and onStart writes nothing.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * Must be set before show(); onStart reads amount once, so later changes do not update the
     * text.
     */
    var receiveAwardBean: ReceiveAwardBean? = null


    init {
        this.activity = activity
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v3
    }

    override fun init() {
        super.init()

        setCancelable(true)
        // Outside taps are ignored, leaving the buttons and back as the ways out.
        setCanceledOnTouchOutside(false)

       //弱网的成功弹窗
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        val successPopupView = weakNetEarnNewUserRedPocketSuccessView
        if (successPopupView != null) {
            successPopupView.setCloseClickListener {
                DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(ByteArray(0), byteArrayOf()),StringDecoder.decode(ByteArray(0), byteArrayOf()),null)
                DramaRouterPath.instance.jumpToWithdraw(activity,true)
                //取消弱网成功的动画
                successPopupView.stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                // Posted 300 ms after dismiss, while the back path posts the same event at once.
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                } ,300)
            }

            successPopupView.setGoClickListener {
                DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(ByteArray(0), byteArrayOf()),StringDecoder.decode(ByteArray(0), byteArrayOf()),null)
                DramaRouterPath.instance.jumpToWithdraw(activity,true)
                //取消弱网成功的动画
                successPopupView.stopAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed({
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                } ,300)
            }
        }


    }
    override fun onBackPressed() {
        super.onBackPressed()

        StringDecoder.decode(ByteArray(0), byteArrayOf())
        StringDecoder.decode(ByteArray(0), byteArrayOf())
        //取消弱网成功的动画
        weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()

        dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(ByteArray(0), byteArrayOf()),StringDecoder.decode(ByteArray(0), byteArrayOf()),null)
        EventBus.getDefault().post(DramaRefreshEvent(1))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Both values must be non-null; otherwise the view keeps its layout text.
        receiveAwardBean?.let {
            weakNetEarnNewUserRedPocketSuccessView?.let { it1 ->
                it1.setBalanceNumText(it.amount.toString())
            }
        }
    }

    override fun show() {
        super.show()
        // The show event is logged after super.show() returns.
        DramaAnalytics.trackPopupShow(StringDecoder.decode(ByteArray(0), byteArrayOf()),null)
    }
}
