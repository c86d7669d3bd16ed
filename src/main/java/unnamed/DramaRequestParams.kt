package unnamed

import org.json.JSONObject

/**
 * What a drama request reports: the event (type, sub type, state, an optional text/number pair and
 * reason) and, as its payload, the drama it is about (id, episode, episode count, unlocked episode,
 * source, key, scene) with any extra values put in.
 */
class DramaRequestParams {
    var eventType: Int = 0
    var eventSubType: Int = 0
    var eventState: Int = 0
    var textValue: String? = null
    var numberValue: Double? = null
    var reason: String? = null

    var dramaId: String? = null
    var episodeNo: Int = 0
    var episodeCount: Int = 0
    var unlockCurrent: Int = 0
    var sourceKey: String? = null
    var extraKey: String? = null
    var scene: Int = 0

    private val extras = JSONObject()

    fun put(key: String, value: Any?): DramaRequestParams {
        extras.put(key, value)
        return this
    }

    /** The drama fields and the extras, as sent. */
    val payload: JSONObject
        get() {
            val json = JSONObject(extras.toString())
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeNo)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeCount)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), unlockCurrent)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), sourceKey)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extraKey)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scene)
            return json
        }

    override fun toString(): String = payload.toString()
}
