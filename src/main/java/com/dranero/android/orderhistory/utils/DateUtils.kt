package com.dranero.android.orderhistory.utils

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Parses the order service's ISO-8601 dates: a date-time with its offset, or (when
 * [withTime] is false, or the text has no time) a plain date, taken at the start of that day in
 * the device's zone. Text that is neither gives null.
 */
fun String.parseIsoDate(withTime: Boolean = true): Date? {
    val dateTime = if (withTime || length > DATE_LENGTH) {
        try {
            OffsetDateTime.parse(this)
        } catch (e: DateTimeParseException) {
            null
        }
    } else null
    if (dateTime != null) {
        return if (withTime) Date.from(dateTime.toInstant())
        else Date.from(dateTime.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant())
    }
    return try {
        Date.from(LocalDate.parse(take(DATE_LENGTH)).atStartOfDay(ZoneId.systemDefault()).toInstant())
    } catch (e: DateTimeParseException) {
        null
    }
}

private const val DATE_LENGTH = 10
