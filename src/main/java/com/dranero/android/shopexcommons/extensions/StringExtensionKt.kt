package com.dranero.android.shopexcommons.extensions

/**
 * Each word is lowercased, then title-cased: "hELLO wORLD" becomes "Hello World".
 */
fun String.capitalizeAll(delimiter: String = " ", separator: String = " "): String {
    return this.split(delimiter).joinToString(separator) {
        it.lowercase().replaceFirstChar { char -> char.titlecaseChar() }
    }
}

/** The text without the blanks around it. */
fun String.cleanUp(): String = trim()

/** A facet option as the filter sheet's checkbox shows it (and keeps it when chosen): capitalized. */
fun String.toCheckboxLabel(): String = capitalizeAll()
