/*
 * Holds two decoded string constants, exposed to Java as static fields of ConstantsHolder.
 */
package unnamed

class ConstantsHolder {
    companion object {
        @JvmField
        val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val keyName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
