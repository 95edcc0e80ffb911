/*
 * Converts strings to color ints and UTC dates, and an integer to text with a shrunken label. Date
 * formatting reuses the ISO-8601 parser, which tries a pattern with milliseconds before one with
 * whole seconds only.
 */
package com.dranero.android.rewards.base.extensions

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.format

// Parses "#RRGGBBAA"; missing trailing hex digits are filled with 'F'.
fun String.fromRGBAtoColor(): Int = removePrefix("#").padEnd(8, 'F').chunked(2) {
    // Each two-character chunk is read as base 16, so "#FF0000" pads to "FF0000FF" and gives red
    // 255, green 0, blue 0 and alpha 255.
    it.toString().toInt(16)
}.let { (r, g, b, a) ->
    Color.argb(a, r, g, b)
}

fun Int.withSmallLabel(
    label: String,
    locale: Locale,
): SpannedString = SpannableStringBuilder().apply {
    this@withSmallLabel.format(locale).also {
        append(it).append(" ")
        append(label)
        // The span starts right after the number text, so only the space and the label shrink to
        // 40% size.
        setSpan(RelativeSizeSpan(0.4f), it.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}.let(::SpannedString)

fun String.fromISO8601(): Date? {
    val zone = TimeZone.getTimeZone("UTC")
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).also {
            it.timeZone = zone
        }.parse(this)
    } catch (e: ParseException) {
        try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).also {
                it.timeZone = zone
            }.parse(this)
        } catch (e1: ParseException) {
            null
        }
    }
}

fun String.formatISO8601(dateFormat: String, locale: Locale): String =
    fromISO8601()?.let {
        // Input that neither pattern parses yields an empty string, not null.
        return SimpleDateFormat(dateFormat, locale).format(it)
    } ?: return ""
