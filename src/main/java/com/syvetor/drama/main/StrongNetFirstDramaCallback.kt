package com.syvetor.drama.main

import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * Reports the popup button click for the first drama when the result is true.
 */
internal class StrongNetFirstDramaCallback(private val firstDrama: DramaItem) : (Boolean) -> Unit {
    override fun invoke(invoke: Boolean) {
        if (invoke) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
