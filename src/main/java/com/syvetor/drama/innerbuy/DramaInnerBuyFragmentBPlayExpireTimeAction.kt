/*
 * A function object that passes an expiry time string to the fragment's dramaInnerPlayStayDialog
 * and does nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

internal class DramaInnerBuyFragmentBPlayExpireTimeAction constructor(fragment: DramaInnerBuyFragmentB) :
    (String) -> Unit {

    private var fragment: DramaInnerBuyFragmentB = fragment

    override fun invoke(expireTime: String) {
        fragment.dramaInnerPlayStayDialog?.setExpireTime(expireTime)
    }
}
