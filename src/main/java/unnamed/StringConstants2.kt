/*
 * Holds one tag string, decoded once when the class initializes.
 */
package unnamed

/**
 * 字符串常量 (StringConstants2)
 */
class StringConstants2 {
    companion object {
        @JvmField
        val tagName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
