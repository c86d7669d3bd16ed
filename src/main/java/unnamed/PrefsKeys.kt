/*
 * Holds four string constants, each decoded once when the object is first used and exposed to Java
 * as a static field.
 */
package unnamed

object PrefsKeys {
    @JvmField
    val prefsName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keyAlias = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val keySuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
