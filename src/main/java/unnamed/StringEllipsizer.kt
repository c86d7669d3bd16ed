/*
 * Cuts text longer than maxLength to maxLength - 3 characters and appends a decoded suffix.
 */
package unnamed

object StringEllipsizer {

    fun truncate(text: String, maxLength: Int): String {

        return if (text.length > maxLength) {
            text.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            text
        }
    }
}
