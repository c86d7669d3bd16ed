package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdController2

/** Sensors reports of ads that could not be shown in the ad experiment: the ad, its source, its slot. */
class SensorsMustangAD private constructor() {

    fun reportAd(ad: AdController2?) {
        track(EVENT_AD, ad, null, false)
    }

    fun reportAdDetail(ad: AdController2?) {
        track(EVENT_AD_DETAIL, ad, null, true)
    }

    fun reportAdWithPosition(ad: AdController2?, position: String?) {
        track(EVENT_AD_POSITION, ad, position, false)
    }

    private fun track(event: String, ad: AdController2?, position: String?, withSource: Boolean) {
        val properties = JSONObject()
        val request = ad?.getAdRequest()
        properties.put(PROPERTY_POSITION_ID, request?.getPositionId())
        properties.put(PROPERTY_AD_ID, request?.getAdId())
        if (position != null) {
            properties.put(PROPERTY_POSITION, position)
        }
        if (withSource) {
            val source = ad?.getAdSource()
            properties.put(PROPERTY_SOURCE_NAME, source?.getName())
            properties.put(PROPERTY_SOURCE_TYPE, source?.getSourceType()?.type)
            properties.put(PROPERTY_ECPM, source?.getEcpm())
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private const val EVENT_AD = "MustangAd"
        private const val EVENT_AD_DETAIL = "MustangAdDetail"
        private const val EVENT_AD_POSITION = "MustangAdPosition"
        private const val PROPERTY_POSITION_ID = "position_id"
        private const val PROPERTY_AD_ID = "ad_id"
        private const val PROPERTY_POSITION = "position"
        private const val PROPERTY_SOURCE_NAME = "source_name"
        private const val PROPERTY_SOURCE_TYPE = "source_type"
        private const val PROPERTY_ECPM = "ecpm"

        private val sensorsMustangAD: SensorsMustangAD by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = sensorsMustangAD
    }
}
