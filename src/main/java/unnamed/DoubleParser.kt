/*
 * Parses one segment of a string as a double, returning 1.0 for null, empty, negative-index,
 * out-of-range or unparsable input.
 */
package unnamed

object DoubleParser {

    fun parseSegment(str: String?, index: Int): Double {
        if (str.isNullOrEmpty() || index < 0) return 1.0
        return try {
            val parts =
                str.split(*emptyArray<String>())

            val v = if (parts.size == 1 && index == 0) {
                str.toDouble()
            } else {
                parts[index].toDouble()
            }
            if (v > 0) v else v
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }
}
