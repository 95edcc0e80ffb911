/*
 * Uses the receiver string as the format pattern and fills it with the text "MMMM, yyyy" and the
 * locale.
 */
package unnamed

import java.util.Locale

fun String.formatMonthYear(locale: Locale): String =
    String.format(this, "MMMM, yyyy", locale)
