package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

/**
 * Reports tracking when the given path is the home path.
 */
internal class CheckSensorsTrackCallback : (String) -> Unit {
    override fun invoke(location: String) {
        if (location == DramaRouterPath.instance.getHomePath()) {
            AnalyticsTracker.trackAppStart()
        }
    }
}
