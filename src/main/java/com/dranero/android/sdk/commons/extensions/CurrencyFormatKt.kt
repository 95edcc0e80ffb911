/*
 * Formats numbers as currency text for a locale. The symbol and fraction digits come first from
 * explicit arguments, then from the CurrencyLocale entry matching the locale's language tag, and
 * otherwise from the platform formatter.
 */
package com.dranero.android.sdk.commons.extensions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun Locale.formatCurrency(
    value: Number = 0.0,
    currencySymbol: String? = null,
    minimumFractionDigits: Int? = null,
    maximumFractionDigits: Int? = null
): String {
    val formatter = NumberFormat.getCurrencyInstance(this)

    val currencyCode = CurrencyLocale.fromIdentifier(this.toLanguageTag())?.currencyCode()
    (currencySymbol ?: currencyCode)?.let {
        val currencyFormatter = formatter as DecimalFormat
        val symbols: DecimalFormatSymbols = currencyFormatter.decimalFormatSymbols
        symbols.currencySymbol = it
        currencyFormatter.decimalFormatSymbols = symbols
    }

    val defaultDecimalDigits = this.getDecimalDigits()
    // For es-PY with no arguments, both limits become 0, so 12.7 is shown with no decimals as 13.
    formatter.minimumFractionDigits = minimumFractionDigits ?: defaultDecimalDigits.first
    formatter.maximumFractionDigits = maximumFractionDigits ?: defaultDecimalDigits.second

    return formatter.format(value).replace("\u00A0", " ").trim()
}

fun Locale.getDecimalDigits() =
    CurrencyLocale.fromIdentifier(this.toLanguageTag())?.decimalDigits()
        ?: Pair(2, 2)

fun Locale.getCurrencyCode() = CurrencyLocale.fromIdentifier(this.toLanguageTag())?.currencyCode()
    ?: NumberFormat.getCurrencyInstance(this).currency?.currencyCode ?: ""
