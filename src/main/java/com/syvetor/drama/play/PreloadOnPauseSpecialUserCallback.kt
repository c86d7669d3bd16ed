/*
 * Pause-time callback that asks the presenter whether the given type marks a special user. Only
 * then does it preload the CPOnSPage content under the fallback label. Any other type is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.LabelTexts
import unnamed.StringDecoder

internal class PreloadOnPauseSpecialUserCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        if (presenter.isSpecialUserFor(type)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.getFallbackText()
            CPOnSPage.preload(activity, LabelTexts.getFallbackText())
        }
    }
}
