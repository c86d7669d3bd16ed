/*
 * Builds random strings by drawing characters from a decoded pool with SecureRandom; generateToken
 * is the fixed 16-character case.
 */
package unnamed

import java.security.SecureRandom

object RandomStringGenerator {

    fun generateRandomString(length: Int): String {
        val charPool = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val random = SecureRandom()
        val builder = StringBuilder()

        // A length of 0 or less skips the loop and returns an empty string.
        for (index in 0 until length) {
            // Only the first 62 pool characters can be drawn, so the pool needs at least 62
            // characters or the index lookup throws.
            val charIndex = random.nextInt(62)
            builder.append(charPool[charIndex])
        }

        return builder.toString()
    }

    fun generateToken(): String {
        return generateRandomString(16)
    }
}
