/*
 * String helpers for capitalizing, phone and email handling, hashing, date parsing and comparing
 * dotted versions. The version functions check isVersionFormat before splitting and throw
 * IllegalArgumentException on invalid input.
 */
package com.dranero.android.sdk.commons.extensions

import android.telephony.PhoneNumberUtils
import android.util.Patterns
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.capitalize(locale: Locale = Locale.getDefault()): String =
    replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }

fun String.formatPhoneNumber(locale: Locale): String = PhoneNumberUtils.formatNumber(this, locale.country)

// A two-part version gets a "0" appended as its third part
fun toVersionParts(version: String): List<Int> =
    if (version.isInvalidVersion()) {
        throw IllegalArgumentException("Invalid version format")
    } else {
        (version.split(".") as MutableList<String>)
            .also { if (it.size == 2) it.add("0") }
            .map(String::toInt)
    }

fun String.getMailtoAddress() = if (contains("mailto:")) substringAfter("mailto:") else null

fun String.sha256(): String = toHash("SHA-256")

fun String.toHash(algorithm: String): String =
    MessageDigest.getInstance(algorithm)
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

fun String.isValidEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

infix fun String.isVersionGreaterThan(versionComparedTo: String) =
    if (isInvalidVersion() || versionComparedTo.isInvalidVersion()) {
        throw IllegalArgumentException("Invalid version format")
    } else {
        val versionParts = toVersionParts(this)
        val versionComparedToParts = toVersionParts(versionComparedTo)
        var result = false
        // Parts are compared from left to right, and the first unequal part decides the result.
        // For example, "1.2" becomes [1,2,0] and "1.1.9" becomes [1,1,9], so index 1 gives true.
        // Equal versions leave result false.
        for (i in 0 until 3) {
            when {
                versionParts[i] < versionComparedToParts[i] -> break
                versionParts[i] > versionComparedToParts[i] -> {
                    result = true
                    break
                }
            }
        }
        result
    }

/**
 * Because equal versions are not greater, "1.2" isVersionAtMost "1.2.0" is true.
 */
infix fun String.isVersionAtMost(versionComparedTo: String) = !this.isVersionGreaterThan(versionComparedTo)

fun String.isInvalidVersion() = !isVersionFormat()

// Compares only the digits with those of a zero amount formatted for the locale
fun String.isNotZeroAmount(locale: Locale = Locale.getDefault()): Boolean =
    digitsOnly() != locale.formatCurrency().digitsOnly()

/**
 * Accepts two parts of up to three digits each, then an optional third part of up to six digits.
 */
fun String.isVersionFormat(): Boolean = Regex("^\\d{1,3}\\.\\d{1,3}(?:\\.\\d{1,6})?$").matches(this)

fun String.parseDate(format: String, locale: Locale = Locale.getDefault()): Date? =
    takeIf { !it.isBlank() }?.let { SimpleDateFormat(format, locale).parse(it) }

/**
 * Splitting on "" yields each character plus empty ends, and only the pieces that parse as digits
 * are kept, so "$1,05" gives "105".
 */
fun String.digitsOnly() = split("").mapNotNull { it.toIntOrNull() }.joinToString("") { "$it" }
