package unnamed

import androidx.compose.ui.text.intl.Locale
import java.text.DateFormat
import java.text.SimpleDateFormat

/**
 * A date as the order service writes it (yyyy-MM-dd) in the given locale's medium date form; any
 * other text as it is.
 */
fun String.simpleDateToCurrentLocale(locale: Locale): String {
    val date = runCatching { SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(this) }.getOrNull() ?: return this
    return DateFormat.getDateInstance(DateFormat.MEDIUM, java.util.Locale.forLanguageTag(locale.toLanguageTag())).format(date)
}
