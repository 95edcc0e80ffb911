/*
 * Formats order dates as display text. The default getFormattedDate applies the "EEEE, MMM d"
 * pattern in Configuration.locale and then appends an English ordinal suffix for the day of the
 * month. getStyledDate can bold the part after the first comma of such a string.
 */
package com.dranero.android.orderhistory.commons.date

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.dranero.android.orderhistory.commons.constants.OrderHistoryConstants
import com.dranero.android.orderhistory.core.Configuration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

open class OrderHistoryLibraryDateFormatterImpl : OrderHistoryLibraryDateFormatter {

    val stSuffix: String = "st"
    val ndSuffix: String = "nd"
    val rdSuffix: String = "rd"
    val thSuffix: String = "th"

    override fun getFormattedDate(date: Date?): String {
        if (date == null) return ""

        val format = OrderHistoryConstants.DATE_FORMAT
        val calendar = Calendar.getInstance()
        calendar.time = date

        val sdf = SimpleDateFormat(format, Configuration.locale)

        // The Calendar and SimpleDateFormat both use the default time zone, so the suffix matches
        // the printed day: March 22 gives "Monday, Mar 22nd". The suffix is English even when the
        // locale is not.
        return sdf.format(date) + getOrdinalIndicatorSuffix(calendar[Calendar.DAY_OF_MONTH])
    }

    override fun getFormattedDate(date: Date?, mask: String): String {
        if (date == null) return ""

        val calendar = Calendar.getInstance()
        calendar.time = date

        val sdf = SimpleDateFormat(mask, Configuration.locale)

        return sdf.format(date)
    }

    override fun getOrdinalIndicatorSuffix(day: Int): String {
        // Days 11, 12 and 13 match none of the lists, so they fall through to "th". Any other int,
        // including 0 or a negative number, also gets "th".
        return when (day) {
            in arrayOf(1, 21, 31) -> stSuffix
            in arrayOf(2, 22) -> ndSuffix
            in arrayOf(3, 23) -> rdSuffix
            else -> thSuffix
        }
    }

    override fun getStyledDate(stringToFormat: String): SpannableString {
        val styledDate = SpannableString(stringToFormat)
        // The span starts just after the first comma: "Monday, Mar 22nd" bolds " Mar 22nd". With
        // no comma, indexOf returns -1, so the whole string is bold.
        styledDate.setSpan(StyleSpan(Typeface.BOLD), stringToFormat.indexOf(",") + 1,
                stringToFormat.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return styledDate
    }
}
