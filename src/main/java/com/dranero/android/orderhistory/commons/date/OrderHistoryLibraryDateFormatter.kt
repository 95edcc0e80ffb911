package com.dranero.android.orderhistory.commons.date

import android.text.SpannableString
import java.util.Date

/**
 * Dates as the order history writes them: with the day's ordinal suffix, in a given mask, and
 * styled (bold after the first comma).
 */
interface OrderHistoryLibraryDateFormatter {
    fun getFormattedDate(date: Date?): String

    fun getFormattedDate(date: Date?, mask: String): String

    fun getOrdinalIndicatorSuffix(day: Int): String

    fun getStyledDate(stringToFormat: String): SpannableString
}
