/*
 * Sends analytics events through SensorsTracker.trackEvent, each with a JSON payload that
 * buildEvent makes from a value string, a numeric type and EventTracker.isEnabled(). Launch,
 * resume and pause go out at most once, since their AtomicBoolean flags are never reset here.
 * Count, flag and state events go out on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

object EventReporter {
    private val launchSent = AtomicBoolean(false)
    private val resumeSent = AtomicBoolean(false)
    private val pauseSent = AtomicBoolean(false)
    private val extraSent = AtomicBoolean(false)

    /**
     * A JSONException is only printed, so a failed put returns a partly filled object instead of
     * throwing.
     */
    private fun buildEvent(value: String, type: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), EventTracker.isEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    fun reportResume(value: String) {
        // Only the first caller to flip the flag from false to true sends, even under concurrency,
        // and later calls do nothing.
        if (resumeSent.compareAndSet(false, true)) {
            val json = buildEvent(value, 2)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportPause(value: String) {
        if (pauseSent.compareAndSet(false, true)) {
            val json = buildEvent(value, 3)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val json = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        }
    }

    fun reportCount(count: Int) {
        // The value is a decoded prefix followed by the count, so a count of 7 appends "7".
        val json = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count, 5)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportFlag(index: Int, flag: Boolean) {
        // The value is the index, a decoded separator, then one of two decoded strings picked by
        // flag.
        val json = buildEvent(StringBuilder().append(index).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(if (flag) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString(), 4)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    fun reportState(state: Int, flagA: Boolean, flagB: Boolean, flagC: Boolean) {
        // State 3 with true, false, true gives "3", a decoded separator, then "true_false_true".
        val json = buildEvent(state.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + flagA + "_" + flagB + "_" + flagC, 6)
        SensorsTracker.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
    }

    /** An error record of the ad configuration cache: a stat event with the record's fields (see EventReporter7). */
    @JvmStatic
    fun sendSerializedBean(bean: Any?) {
        EventReporter7.sendSerializedBean(bean)
    }
}
