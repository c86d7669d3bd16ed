package com.syvetor.basis.componentprovider.main

import android.os.Handler
import unnamed.StringDecoder
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.IDramaReportService
import com.syvetor.basis.componentprovider.ISwitchProvider
import org.json.JSONObject
import unnamed.AdController2

/**
 * Base of the business services: reports ad shows and closes to Sensors, flushes Sensors when the app
 * goes to the background, runs deferred work on the main thread, and gives its ad switch as the local switch.
 */
abstract class SensorMainBusinessService : IMainBusinessService, IDramaReportService, ISwitchProvider {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun runWhenReady(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /** The business module's own ad switch stands before the remote and stored ones. */
    override fun getLocalSwitch(): Boolean? = getAdSwitch()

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
        private val EVENT_AD_SHOW = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_AD_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_AD_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
