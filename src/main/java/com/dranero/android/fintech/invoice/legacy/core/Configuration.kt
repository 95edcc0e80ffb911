package com.dranero.android.fintech.invoice.legacy.core

import com.dranero.android.fintech.invoice.legacy.extensions.getLocale
import java.util.Locale

/** The invoice feature's view of the app's configuration. */
object Configuration {
    val locale: Locale
        get() = getLocale()
}
