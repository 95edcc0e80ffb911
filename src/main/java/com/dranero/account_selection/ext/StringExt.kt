package com.dranero.account_selection.ext

import java.util.Locale

/** "aRGENTINA" becomes "Argentina": the rest is lowercased, the first char title-cased. */
fun String.capitalizeFirstChar(): String =
    lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
