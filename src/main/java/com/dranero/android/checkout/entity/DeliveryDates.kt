package com.dranero.android.checkout.entity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A delivery date as the services write it (yyyy-MM-dd), as a calendar day; null when it is not
 * such a date.
 */
fun parseDateString(date: String?): Calendar? {
    if (date.isNullOrEmpty()) return null
    val parsed = runCatching {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(date)
    }.getOrNull() ?: return null
    return Calendar.getInstance().apply { time = parsed }
}

@JvmName("parseDate")
fun String.parseDateString(): Calendar? = parseDateString(this)
