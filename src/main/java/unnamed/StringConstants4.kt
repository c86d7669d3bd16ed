/*
 * Six strings decoded once, in declaration order, the first time this object is used. @JvmField
 * exposes each as a static field, so Java reads them without getters.
 */
package unnamed

object StringConstants4 {
    @JvmField
    val firstKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val secondKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val thirdKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val fourthKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val fifthKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    @JvmField
    val sixthKey = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
}
