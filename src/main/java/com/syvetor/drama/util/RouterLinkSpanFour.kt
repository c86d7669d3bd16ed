/*
 * Tap handler for the first link of createBoldLinkText. It calls DramaRouterPath.openCachePath and
 * then reports the click, so an exception while routing skips the report.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View

import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RouterLinkSpanFour : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        DramaRouterPath.openCachePath()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
