/*
 * One string decoded once at companion initialization; Java reaches it through a getter.
 */
package unnamed

class ProviderConstants {
    companion object {
        val providerKey: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
