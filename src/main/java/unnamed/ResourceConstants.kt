/*
 * One string decoded once at companion initialization and exposed to Java as a static field.
 */
package unnamed

class ResourceConstants {
    companion object {
        @JvmField
        val prefixKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
