/*
 * Turns a reward status code into the matching reward UI on the fragment. Three groups of codes
 * each choose their own success view when success is true and fall back to the new-user tip when
 * it is false. Any code outside the groups switches the float window page and shows the strong-net
 * dialog with false, regardless of success.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

/**
 * Shows the reward result that matches the given code.
 */
internal class ReceiveAwardCallback(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: ReceiveAwardBean
) : (Int) -> Unit {
    override fun invoke(errcode: Int) {
        val userUtil = UserUtil.instance
        // The branches are tested in order and the first match wins, so a code accepted by two
        // groups goes to the earlier one.
        when {
            userUtil.isStatusCode1001(errcode) ||
            userUtil.isStatusCode1002(errcode) ||
            userUtil.isStatusCode1107(errcode) ||
            userUtil.isStatusCode1105(errcode) ||
            userUtil.isStatusCode1003(errcode) ||
            userUtil.isStatusCode1005(errcode) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // This group shows the strong-net dialog with true, unlike the fallback branch below,
            // which passes false.
            userUtil.isStatusCode5(errcode) ||
            userUtil.isStatusCode6(errcode) ||
            userUtil.isStatusCode8(errcode) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // This group shows the weak-net success view instead of a dialog.
            userUtil.isStatusCode1101(errcode) ||
            userUtil.isStatusCode1102(errcode) ||
            userUtil.isStatusCode1103(errcode) ||
            userUtil.isStatusCode1104(errcode) -> {
                if (success) {
                    fragment.showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The page change runs before the dialog is shown, and this happens even when
                // success is false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
