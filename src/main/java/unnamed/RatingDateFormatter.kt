package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RatingDateFormatter(private val context: Context) {

    /**
     * Formats a [Date] object into a string using a localized [SimpleDateFormat]. This method
     * provides locale-aware date formatting based on the provided [Locale]. For English locales,
     * it appends an ordinal suffix to the day.
     *
     * @param date The [Date] object to be formatted.
     * @param locale The [Locale] used for formatting, which affects language, date patterns, and month names.
     * @return A [String] representing the formatted date according to the provided [Locale], or null if the input date is null.
     */
    fun formatDate(date: Date?, locale: Locale): String? {
        // The inner return exits formatDate itself, so a null date yields null and a non-null date
        // returns from inside let.
        return date?.let {
            // The calendar only supplies the day of month for the suffix. It uses the default time
            // zone, as the new formatter does, so both see the same day.
            val calendar = Calendar.getInstance().apply {
                time = it
            }

            // Create a SimpleDateFormat instance with the localized date pattern and locale
            val sdf = SimpleDateFormat(localizedDatePattern(locale), locale)

            // Retrieve and localize DateFormatSymbols (day names, month names)
            val symbols = java.text.DateFormatSymbols.getInstance(locale)

            // Localize the weekdays and months
            symbols.weekdays = localizeAll(symbols.weekdays, locale)
            // Names are replaced before the symbols are handed to sdf. Setting dateFormatSymbols
            // stores a copy, so later changes to symbols would not reach the formatter.
            symbols.months = localizeAll(symbols.months, locale)

            // Set the updated date format symbols
            sdf.dateFormatSymbols = symbols

            // Format the date based on locale and append ordinal suffix if the locale is English
            return if (isEnglish(locale)) {
                "${sdf.format(it)}${daySuffix(calendar.get(Calendar.DAY_OF_MONTH))}"
            } else {
                sdf.format(it)
            }
        }
    }

    /**
     * Returns the ordinal symbol for a given day of the month, read from the string resources
     * (first, second, third or default symbol).
     *
     * @param day The day of the month as an integer (e.g., 1 for the 1st, 2 for the 2nd).
     * @return A [String] representing the appropriate ordinal symbol for the given day.
     */
    fun daySuffix(day: Int): String {
        // 11, 12 and 13 fall through to the default symbol. For example, 21 gets the first symbol
        // but 11 gets the default.
        return when (day) {
            1, 21, 31 -> context.getString(R.string.firstSymbol)
            2, 22 -> context.getString(R.string.secondSymbol)
            3, 23 -> context.getString(R.string.thirdSymbol)
            else -> context.getString(R.string.defaultSymbol)
        }
    }

    private fun isEnglish(locale: Locale) = locale.language == Locale.ENGLISH.language

    /** The locale's own order of weekday, month and day (the day last in English, for its suffix). */
    private fun localizedDatePattern(locale: Locale): String =
        android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEEMMMMd")

    /** Day and month names as they start a date: capitalized in the locale's own way. */
    private fun localizeAll(names: Array<String>, locale: Locale): Array<String> =
        names.map { name -> name.replaceFirstChar { it.titlecase(locale) } }.toTypedArray()

    /**
     * This function takes a string and applies a bold style to everything after the first space.
     *
     * @param stringToFormat The input string that will be formatted.
     * @return A [SpannableString] where the portion of the text after the first space is bold.
     */
    fun boldAfterFirstWord(stringToFormat: String): SpannableString {
        // If there is no space, indexOf gives -1, so the span starts at 0 and the whole string is
        // bold. For example, "Total 12 items" becomes bold from index 6, covering "12 items".
        val spannableString = SpannableString(stringToFormat)
        // we need to get index of " " and apply bold style from it till the end of the string
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            stringToFormat.indexOf(" ") + 1,
            stringToFormat.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    companion object {
        /**
         * Converts a string representing a date in ISO format (yyyy-MM-dd'T'HH:mm:ss.SS'Z')
         * to a different date format (dd/MM/yyyy).
         *
         * @param stringToFormat The string representing a date in ISO format.
         * @return A string representing the date in the format "dd/MM/yyyy", or the input if it cannot be parsed.
         */
        fun convertIsoDate(stringToFormat: String): String {
            return try {
                // The trailing Z is matched as literal text, so the fields are read in the default
                // time zone rather than as UTC.
                val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'", Locale.getDefault())
                val targetFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val date = originalFormat.parse(stringToFormat)
                targetFormat.format(date ?: Date()).toString()
            } catch (e: Exception) {
                // Any parse or format failure returns the input unchanged rather than an empty
                // string.
                stringToFormat
            }
        }

        /**
         * Reformats a date string from one format to another.
         *
         * @param stringToFormat The original date string to be formatted.
         * @param inputPattern The original date format of the input string.
         * @param outputPattern The desired date format for the output string.
         * @param locale The locale to use for formatting.
         * @return The formatted date string, or an empty string if the input is null.
         */
        @SuppressLint("SimpleDateFormat")
        fun reformatDate(stringToFormat: String?, inputPattern: String, outputPattern: String, locale: Locale): String {
            // Null gives an empty string, but unparseable text is returned as it was given.
            if (stringToFormat == null) return ""
            return try {
                val originalFormat: DateFormat = SimpleDateFormat(inputPattern, locale)
                val targetFormat: DateFormat = SimpleDateFormat(outputPattern, locale)
                val date = originalFormat.parse(stringToFormat)
                targetFormat.format(date ?: Date()).toString()
            } catch (e: Exception) {
                stringToFormat
            }
        }
    }
}
