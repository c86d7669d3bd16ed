/*
 * A function object that passes an expiry time string to the DramaInnerBuyFragment's stayDialog
 * and does nothing while that dialog is null.
 */
package com.syvetor.drama.innerbuy

internal class DramaInnerBuyFragmentStayExpireTimeAction constructor(fragment: DramaInnerBuyFragment) :
    (String) -> Unit {

    private var fragment: DramaInnerBuyFragment = fragment

    override fun invoke(expireTime: String) {
        fragment.stayDialog?.setExpireTime(expireTime)
    }
}
