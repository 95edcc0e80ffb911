/*
 * Picks a weekday-and-date pattern: Spanish language first, then Brazil country, otherwise month
 * before day.
 */
package unnamed

import java.util.Locale

fun Locale.localizedDatePattern(): String = when {
    // Checked before country, so Spanish in Brazil gets the Spanish pattern.
    this.isSpanish() -> {
        "EEEE d 'de' MMMM"
    }
    this.isBrazil() -> {
        "EEEE, d 'de' MMMM"
    }
    else ->
        "EEEE, MMMM d"
}

fun Locale.isBrazil(): Boolean {
    return "BR" == country
}

fun Locale.isEnglish(): Boolean {
    return "en" == language
}

fun Locale.isSpanish(): Boolean {
    return "es" == language
}
