/*
 * Measures the time between successive logEvent calls and numbers them. The previous timestamp and
 * the count are kept in object state shared by every caller.
 */
package unnamed

object TimingLogger {
    @JvmField
    val logTag = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    private var lastTimeMillis: Long = 0
    private var eventCount: Int = 1
    
    // The message is built but not emitted.
    fun logEvent(s: String) {
        val now = System.currentTimeMillis()
        // The first call only records its time; a lastTimeMillis of 0 means no call has happened
        // yet.
        if (lastTimeMillis == 0L) {
            lastTimeMillis = now
            val sb = StringBuilder()
            sb.append(s)
            sb.append(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            return
        }
        // eventCount starts at 1, so the second call is numbered 2. Calls at 1000 ms and 1250 ms
        // give an elapsed value of 250.
        eventCount++
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(eventCount)
        sb.append(",")
        sb.append(s)
        sb.append(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        sb.append(now - lastTimeMillis)
        lastTimeMillis = now
    }
}
