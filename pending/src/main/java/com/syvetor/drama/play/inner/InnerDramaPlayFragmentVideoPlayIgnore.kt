package com.syvetor.drama.play.inner

object InnerDramaPlayFragmentVideoPlayIgnore: (reason: String) -> Unit {
    override fun invoke(reason: String) { }
}
