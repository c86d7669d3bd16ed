/*
 * Holds one decoded string constant, exposed to Java as a static field.
 */
package unnamed

object DramaConstants {

    @JvmField
    val constantText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
