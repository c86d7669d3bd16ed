/*
 * Builds and posts the requests of one backend client, with one public method per call. Every
 * request method follows the same order: it builds a URL with DeviceInfoHelper2.buildRawSignature,
 * starts the body from collectDeviceInfoSafe, adds its own fields, seals the body with wrapPayload
 * and hands it to dispatchRequest, which picks the sender. Several methods first gather their
 * fields in a separate JSONObject and encrypt its text with the user's secret key and the current
 * time through encryptParams. They then add the ciphertext and that same time to the body. A
 * single shared instance is reached through getInstance.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCrypto
import unnamed.AppSettings
import unnamed.AppUtils2
import unnamed.BaseApiClient
import unnamed.Callbacks
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper2
import unnamed.DramaRequestParams
import unnamed.JsonHttpClient
import unnamed.JsonRequestSender
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * The `context` read by every request method is not declared in this class, so it comes from
 * BaseApiClient, which is built here with the application object from AppUtils2.
 */
class DramaNetModel : BaseApiClient(AppUtils2.getApplication()) {
    override fun getBasePath(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Differs from fetchDefault only in the third argument to buildRawSignature: a decoded
     * constant takes the place of getServiceName(). The body carries nothing beyond the collected
     * device fields.
     */
    fun fetchList(onSuccess: Callbacks.SuccessListener<JSONObject>, onError: Callbacks.ErrorListener) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        val sealed = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, sealed, onSuccess, onError)
    }

    fun fetchDefault(
        callback: Callbacks.SuccessListener<JSONObject>,
        error: Callbacks.ErrorListener
    ) {
        // The identifier and the signature both take the debug flag, so debug and release builds
        // can produce different URLs for the same call.
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())
        dispatchRequest(url, payload, callback, error)
    }

    /**
     * The ids are sent as given, in order and with any duplicates kept.
     */
    fun fetchByIds(
        ids: List<String>,
        callback: Callbacks.SuccessListener<JSONObject>,
        error: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // JSONArray copies the list element by element, so ["3","9"] is sent as a JSON array of
        // two strings. An empty list still sends an empty array instead of leaving out the key.
        val ar = JSONArray(ids)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ar)

        val sealed = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())
        dispatchRequest(url, sealed, callback, error)
    }

    fun submitItems(
        items: JSONArray,
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // The caller's array is put as one value under a single key. If the device fields already
        // held that key, JSONObject.put replaces it.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)

        val sealed = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())
        dispatchRequest(url, sealed, onSuccess, onError)
    }

    /**
     * Passes empty listeners, so the caller never learns whether the request succeeded or failed.
     */
    fun fetchByType(type: Int) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, { }, { })
    }

    fun fetchItemDetail(dramaId: Int) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        // Sends the fixed value 0x02 next to the id on every call. The caller cannot choose it.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x02)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, { }, { })
    }

    /**
     * Because duration has a default but the listeners that follow it do not, a caller who skips
     * duration must name the listener arguments.
     */
    fun reportDuration(
        duration: Double? = null,
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        // These fields are kept out of the body so that they travel only inside the encrypted
        // string. The first key always holds 1, and the duration key is present only when duration
        // is non-null.
        val params = JSONObject()
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        duration?.let {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // One timestamp feeds both encryptParams and the plain body field, so the sent time always
        // matches the one used to encrypt.
        val current = System.currentTimeMillis()
        // If the user has no secret key or encryption throws, secure is an empty string and is
        // still put into the body.
        val secure = encryptParams(params.toString(), current)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secure)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())


        dispatchRequest(url, payload, onSuccess, onError)
    }

    fun reportPlayback(
        ended: Boolean,
        callback: Callbacks.SuccessListener<JSONObject>,
        error: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // Starts at 0.0 so that a remote string that fails to parse leaves the value out. For
        // example, "12.5" adds 12.5, while "abc" throws, stays 0.0 and is skipped by the check
        // below.
        var duration = 0.0
        try {
            duration = AppSettings.getInstance().getRemoteString().toDouble()
        } catch (ignored: Exception) {
        }
        // Zero and negative values are left out as well, so only a positive remote value reaches
        // the body.
        if (duration > 0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        }
        // The flag is sent as an integer, 1 when ended is true and 0 otherwise, never as a JSON
        // boolean.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (ended) 1 else 0)
        val sealed = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, sealed, callback, error)
    }

    /**
     * Returns an empty string in three cases: when json is null or empty, when the user's
     * secretKey is empty, and when AesCrypto throws. The time is passed to AesCrypto as its
     * decimal text, so 1234L becomes "1234".
     */
    private fun encryptParams(json: String?, time: Long): String {
        if (TextUtils.isEmpty(json)) {
            return ""
        }
        val info: UserInfo2 = ComponentManager.getInstance().getUserProvider().getUserInfo()
        var encrypted = ""
        if (!TextUtils.isEmpty(info.secretKey)) {
            try {
                // The isEmpty check above guarantees json is non-null here, so the !! cannot
                // throw.
                encrypted = AesCrypto.encrypt(json!!, info.secretKey, time.toString())
            } catch (ignored: Exception) {
            }
        }
        return encrypted
    }

    // Picks the sender by the URL: two known markers go through JsonRequestSender, the rest through JsonHttpClient.
    private fun dispatchRequest(
        url: String,
        payload: JSONObject,
        callback: Callbacks.SuccessListener<JSONObject>,
        error: Callbacks.ErrorListener
    ) {
        // The checks run in order, so a URL holding both markers takes the first branch. Both
        // branches call the same sender, so the outcome is the same either way.
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequestSender.send(url, payload, callback, error)
        } else if (url.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            JsonRequestSender.send(url, payload, callback, error)
        } else {
            JsonHttpClient.postJson(url, payload, callback, error)
        }
    }

    fun fetchTypeTwo(
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )
        // The encrypted part holds only the constant 0x02. The body adds nothing else apart from
        // the device fields, the ciphertext and the time.
        val fake = JSONObject()
        fake.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x02)

        val params = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        val current = System.currentTimeMillis()
        val secure = encryptParams(fake.toString(), current)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secure)
        params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)

        val payload = DeviceInfoHelper2.wrapPayload(params, DebugConfig.isDebugEnabled())


        dispatchRequest(url, payload, onSuccess, onError)
    }

    fun reportEvent(
        eventId: String,
        action: Int,
        subAction: Int,
        tag: String,
        remark: String,
        sourcePage: Int,
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        // All six values are put unconditionally, so an empty tag or remark is still sent as an
        // empty string inside the encrypted part.
        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventId)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), subAction)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tag)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), remark)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourcePage)


        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        val current = System.currentTimeMillis()
        val secure = encryptParams(json.toString(), current)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secure)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, onSuccess, onError)
    }

    fun reportProgress(
        dramaId: Int,
        episodeId: Int,
        progress: Int,
        extra: String?,
        callback: Callbacks.SuccessListener<JSONObject>,
        error: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeId)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), progress)
        // Unlike the encrypting methods, this timestamp goes into the body in clear and is read
        // separately from any other clock value.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // extra is added only when it is neither null nor empty. Otherwise the key is absent
        // rather than empty.
        if (!TextUtils.isEmpty(extra)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        }

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, callback, error)
    }

    fun fetchTypeSeven(
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.isDebugEnabled()
        )

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        // Fixed value 0x07 and no other caller input, so every call sends the same fields apart
        // from the device data.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x07)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, onSuccess, onError)
    }

    fun submitRecord(
        params: DramaRequestParams,
        onSuccess: Callbacks.SuccessListener<JSONObject>,
        onError: Callbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper2.buildRawSignature(
            DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebugEnabled()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServiceName(),
            DebugConfig.isDebugEnabled()
        )

        val json = JSONObject()
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.eventType)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.eventSubType)
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.eventState)
        // textValue and numberValue are written only as a pair. If either is missing, both are
        // left out. numberValue is narrowed with toInt(), so for a floating type 3.9 becomes 3.
        if (!TextUtils.isEmpty(params.textValue) && params.numberValue != null) {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.textValue)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.numberValue!!.toInt())
        }
        // reason is optional and is left out when null or empty.
        if (!TextUtils.isEmpty(params.reason)) {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.reason)
        }
        // Put on every call. If params.payload is null, JSONObject.put removes the key instead of
        // storing null.
        json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.payload)

        val body = DeviceInfoHelper2.collectDeviceInfoSafe(context)
        val current = System.currentTimeMillis()
        val secure = encryptParams(json.toString(), current)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), secure)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), current)

        val payload = DeviceInfoHelper2.wrapPayload(body, DebugConfig.isDebugEnabled())

        dispatchRequest(url, payload, onSuccess, onError)
    }

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls to
         * getInstance still create a single instance.
         */
        private val dramaNetModelLazy = lazy { DramaNetModel() }

        fun getInstance(): DramaNetModel {
            return dramaNetModelLazy.value
        }

    }
}
