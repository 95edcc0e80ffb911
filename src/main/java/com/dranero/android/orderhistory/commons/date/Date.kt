/*
 * Converts between strings and Dates for order data. The two ISO 8601 helpers share one pattern
 * with a numeric zone offset. The "yyyy-MM-dd" helper uses the SDK parseDate extension. Both
 * parsers return null instead of throwing a ParseException.
 */
package com.dranero.android.orderhistory.commons.date

import com.dranero.android.orderhistory.commons.constants.OrderHistoryConstants
import com.dranero.android.orderhistory.core.Configuration
import com.dranero.android.sdk.commons.extensions.parseDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * For example, "2024-03-05T14:30:00+0100" parses to that instant, and the offset is honored.
 */
fun String.formatIso8601ToDate(): Date? {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Configuration.locale)
        sdf.parse(this)
    } catch (parseException: ParseException) {
        null
    }
}

fun Date.formatIso8601UtcTimeZoneFormat(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Configuration.locale)
    // Output is always in UTC, so the same instant gives "2024-03-05T13:30:00+0000" whatever the
    // device zone is.
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.format(this)
}

fun String.formatStringToDate(locale: Locale = Configuration.locale): Date? {
    return try {
        this.parseDate(OrderHistoryConstants.DATE_FORMAT_FOR_SEGMENT, locale)
    } catch (e: ParseException) {
        null
    }
}
