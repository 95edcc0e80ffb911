package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatUtils {

    /** A formatter of [pattern] in the default locale; null when the text is no date pattern. */
    fun getDateFormat(pattern: String): SimpleDateFormat? =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()) }.getOrNull()
}
