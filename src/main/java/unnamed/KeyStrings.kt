/*
 * Holds three string keys, each decoded once at class initialization and exposed as static fields.
 */
package unnamed

/**
 * 字符串常量 (KeyStrings)
 */
class KeyStrings {
    companion object {
        @JvmField
        val keyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyValue = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyExtra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
