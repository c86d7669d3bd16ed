/*
 * Reports a status code to the app's statistics service. reportStatus builds the request URL from
 * a device identifier, a fixed path and the service name. It then puts the code into a body of
 * collected device info, wraps that body and sends it as JSON, handing the outcome to the given
 * listeners. The debug flag steers the identifier, the URL and the wrapping, and one lazily made
 * instance is shared.
 */
package com.syvetor.basis.statistics

import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BaseApiClient
import unnamed.Callbacks
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper2
import unnamed.JsonRequestSender
import unnamed.StringDecoder

/**
 * 统计接口: 上报应用的状态码
 */
class StatisticNetModel : BaseApiClient(AppUtils2.getApplication()) {

    override fun getBasePath(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun reportStatus(
        code: Int,
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // The code is added after the device info is collected, so it sits next to those fields in
        // one object before wrapping.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())
        JsonRequestSender.send(url, payload, onSuccess, onError)
    }

    companion object {
        private val statisticNetModelLazy = lazy { StatisticNetModel() }

        fun getInstance(): StatisticNetModel {
            return statisticNetModelLazy.value
        }
    }
}
