/*
 * On a true first argument, checks the withdraw guide test group through UserUtil. A matching
 * group starts CPOnSPage with LabelTexts.subtitle and then runs the new-user check with a
 * NewUserPlayCallback; any other group goes back to the presenter's main flow.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.LabelTexts
import unnamed.StringDecoder

class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,  // 提现引导测试组
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : BiCallback<Boolean, Int, Unit> {
    /**
     * A false first argument does nothing, so continueMainFlow is not reached on that path either;
     * the Int is ignored.
     */
    override fun invoke(isNewUser: Boolean, p2: Int) {
        if (isNewUser) {
            if (UserUtil.isStatusCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val title = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        LabelTexts.subtitle

                CPOnSPage.start(activity, LabelTexts.subtitle)
                UserUtil.checkIsNewUser(NewUserPlayCallback(activity))

            } else {
                presenter.continueMainFlow()
            }
        }
    }
}
