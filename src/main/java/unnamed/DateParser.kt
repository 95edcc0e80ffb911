package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A date field's text, written in its pattern, as the date a request sends (yyyy-MM-dd).
 */
object DateParser {

    private const val DEFAULT_PATTERN = "dd/MM/yyyy"
    private const val REQUEST_PATTERN = "yyyy-MM-dd"

    /**
     * @throws java.text.ParseException when the text is not a date in the pattern.
     */
    fun parse(value: CharSequence, pattern: String?): String {
        val input = SimpleDateFormat(pattern ?: DEFAULT_PATTERN, Locale.ROOT).apply { isLenient = false }
        val date = input.parse(value.toString())!!
        return SimpleDateFormat(REQUEST_PATTERN, Locale.ROOT).format(date)
    }
}
