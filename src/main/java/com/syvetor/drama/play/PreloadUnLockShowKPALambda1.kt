/*
 * Red-pocket callback that asks the DramaPlayPresenter, through isSpecialUserFor, whether the
 * given count qualifies. If it does, it shows LabelTexts statusText through CPOnSPage on the held
 * activity; other counts leave the screen unchanged.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.LabelTexts
import unnamed.StringDecoder

class PreloadUnLockShowKPALambda1(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : Function1<Int, Unit> {
    override fun invoke(redPocketNum: Int) {
        // The presenter's isSpecialUserFor decides which counts qualify here, instead of a
        // UserUtil status check.
        if (presenter.isSpecialUserFor(redPocketNum)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelTexts = LabelTexts.instance
            val message = prefix + labelTexts.statusText
            CPOnSPage.show(activity, labelTexts.statusText)
        }
    }
}
