/*
 * On a play error, ignores the reason and reports the drama's current value through
 * onSpeedChanged.
 */
package com.syvetor.drama.play.inner

import unnamed.UserInfoResponse

class InnerDramaPlayFragmentVideoPlayError(
    private val fragment: InnerDramaPlayFragment,
    private val zpDrama: UserInfoResponse.ConfigInfo.DramaInfo
): (String) -> Unit {
    override fun invoke(reason: String) {
        fragment.dramaPlayCallBack?.onSpeedChanged(zpDrama.current)
    }
}
