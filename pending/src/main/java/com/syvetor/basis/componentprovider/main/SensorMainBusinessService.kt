package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdController2

/**
 * Base of the business services: reports ad shows and closes to Sensors, flushes Sensors when the app
 * goes to the background, and runs deferred work on the main thread.
 */
abstract class SensorMainBusinessService : IMainBusinessService {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun runWhenReady(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    override fun onAppBackground() {
        SensorsDataAPI.sharedInstance().flush()
    }

    override fun onAdShow(controller: AdController2?) {
        trackAd(EVENT_AD_SHOW, controller)
    }

    override fun onAdClose(controller: AdController2?) {
        trackAd(EVENT_AD_CLOSE, controller)
    }

    private fun trackAd(event: String, controller: AdController2?) {
        val properties = JSONObject()
        properties.put(PROPERTY_AD_ID, controller?.getAdRequest()?.getAdId())
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private const val EVENT_AD_SHOW = "AdShow"
        private const val EVENT_AD_CLOSE = "AdClose"
        private const val PROPERTY_AD_ID = "ad_id"
    }
}
