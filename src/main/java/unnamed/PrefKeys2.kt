/*
 * Holds two shared text values, each decoded from byte arrays when the companion object
 * initializes.
 */
package unnamed

class PrefKeys2 {

    companion object {
        @JvmField
        val defaultText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val fallbackText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
