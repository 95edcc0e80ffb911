package com.dranero.android.beesdsm.extensions

/** The whole number the text holds, or 0 for empty or non-numeric text. */
fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0
