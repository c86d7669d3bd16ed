/*
 * A function object that passes an expiry time string to the DramaInnerBuyFragmentB's stayDialog
 * and does nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

internal class DramaInnerBuyFragmentBStayExpireTimeAction constructor(fragment: DramaInnerBuyFragmentB) :
    (String) -> Unit {

    private var fragment: DramaInnerBuyFragmentB = fragment

    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
