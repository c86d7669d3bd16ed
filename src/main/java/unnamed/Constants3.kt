/*
 * Holds one shared text value, decoded from byte arrays when the companion initializes.
 */
package unnamed

class Constants3 {

    companion object {
        @JvmField
        val defaultText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
