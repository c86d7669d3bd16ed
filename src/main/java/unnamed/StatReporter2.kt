package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * Reports a status code to the statistics server only when it exceeds the highest code already
 * confirmed, persisting that code in MMKV under storageKey and caching it in memory. A code is
 * saved only after a successful response, so failed or thrown requests leave the stored value
 * unchanged and the same code can be sent again later.
 */
object StatReporter2 {
    @JvmField
    val logPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val storageKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    const val ERROR_FAILED = -1
    const val ERROR_SERVER = -2
    const val ERROR_NOT_READY = -3
    const val ERROR_NO_DATA = -4
    /**
     * -5 marks the cache as not loaded and is also the default when nothing is stored, so every
     * error code above passes the comparison on first use.
     */
    private var cachedCode: Int = -5

    fun reportCode(code: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCode()
        // 只上报比已记录值更大的状态码
        if (code > loadCode()) {
            // With 2 stored, reportCode(1) is skipped, while reportCode(3) is sent and, on
            // success, stored.
            try {
                StatisticNetModel.Companion.getInstance()
                    .reportStatus(code, {
                    onSuccessResponse(code, it)
                }, {
                    onErrorResponse(code, it)
                })
            } catch (e: Exception) {
                e.stackTrace
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun onSuccessResponse(code: Int, response: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        saveCode(code)
    }

    private fun onErrorResponse(code: Int, e: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    private fun loadCode(): Int {
        // MMKV is read again on every call while the cache holds -5, including when -5 is what is
        // stored.
        if (cachedCode == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedCode = mmkv?.getInt(storageKey, -5) ?: -5
        }
        return cachedCode
    }

    private fun saveCode(code: Int) {
        cachedCode = code
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putInt(storageKey, code)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }
}
