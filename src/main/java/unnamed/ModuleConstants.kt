/*
 * Two strings decoded once when the companion is initialized; @JvmField exposes them to Java as
 * static fields.
 */
package unnamed

class ModuleConstants {
    companion object {
        @JvmField
        val tagKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val prefKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
