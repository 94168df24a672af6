/*
 * Turns null, empty or whitespace-only text into "" and returns any other text unchanged.
 */
package file.operator

object StringUtils {
    fun emptyIfBlank(text: String?): String {
        return if (text.isNullOrBlank()) "" else text
    }
}
