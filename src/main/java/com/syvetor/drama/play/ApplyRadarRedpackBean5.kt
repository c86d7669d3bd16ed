/*
 * Records a movie-ticket tracking event for the current drama once an ad request id arrives; a
 * null request id records nothing. The request id becomes the last tracking argument.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean5(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(requestId: String?) {
        if (requestId != null) {
            DramaTracker.addMovieTicketBasic(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                requestId
            )
        }
    }

}
