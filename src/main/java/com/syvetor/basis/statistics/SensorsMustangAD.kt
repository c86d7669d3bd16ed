/*
 * Sends Sensors Analytics events about an ad. Each public method names an event and feeds track,
 * which reads the slot id and ad id from the ad's request. It adds the position when one is given,
 * and the source's name, type and ecpm when withSource is set. One instance is made lazily and
 * shared through getInstance.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import unnamed.StringDecoder
import org.json.JSONObject
import unnamed.AdController2

/** Sensors reports of ads that could not be shown in the ad experiment: the ad, its source, its slot. */
class SensorsMustangAD private constructor() {

    fun reportAd(ad: AdController2?) {
        track(EVENT_AD, ad, null, false)
    }

    fun reportAdDetail(ad: AdController2?) {
        // Only this event carries the ad source's fields.
        track(EVENT_AD_DETAIL, ad, null, true)
    }

    fun reportAdWithPosition(ad: AdController2?, position: String?) {
        track(EVENT_AD_POSITION, ad, position, false)
    }

    /**
     * With org.json, putting a null value removes the key. So when the ad, its request or its
     * source is null, the matching properties are left out rather than sent as null. A null
     * position is skipped explicitly.
     */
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
        // The event is handed to the SDK's shared instance with whatever properties were set, even
        // when the ad is null and the object is empty.
        SensorsDataAPI.sharedInstance().track(event, properties)
    }

    companion object {
        private val EVENT_AD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_AD_DETAIL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val EVENT_AD_POSITION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_AD_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_POSITION = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_SOURCE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_SOURCE_TYPE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val PROPERTY_ECPM = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * by lazy is synchronized by default, so concurrent first calls still make a single
         * instance.
         */
        private val sensorsMustangAD: SensorsMustangAD by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = sensorsMustangAD
    }
}
