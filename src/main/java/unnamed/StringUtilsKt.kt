/*
 * Helpers that supply a fallback for null or empty strings and increment numeric strings.
 */
package unnamed

fun String?.ifEmptyOrDefault(default: String): String{
    return this?.ifEmpty { default } ?: default
}

fun String.incrementNumeric(): String {
    // Blank and non-numeric strings come back unchanged, while "41" gives "42". Int.MAX_VALUE
    // wraps around to Int.MIN_VALUE.
    return if (isNotEmpty() && isNotBlank()) {
        this.toIntOrNull()?.let { number ->
            (number + 1).toString()
        } ?: this
    } else {
        this
    }
}
