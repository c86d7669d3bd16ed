/*
 * Error callback that discards its reason, passed by the progress listener's play-URL request.
 */
package com.syvetor.drama.play.inner

object InnerDramaPlayFragmentVideoPlayIgnore: (String) -> Unit {
    override fun invoke(reason: String) { }
}
