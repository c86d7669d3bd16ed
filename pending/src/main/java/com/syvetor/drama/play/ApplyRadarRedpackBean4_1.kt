package com.syvetor.drama.play

class ApplyRadarRedpackBean4_1(private val activity: DramaPlayActivity) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
    }

}
