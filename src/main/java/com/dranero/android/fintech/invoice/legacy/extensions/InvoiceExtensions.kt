package com.dranero.android.fintech.invoice.legacy.extensions

import com.dranero.android.beesdatasource.datasource.invoice.domain.models.firebaseremoteconfig.InvoicesMultiDateFormat
import com.dranero.android.fintech.invoice.legacy.core.Configuration
import com.dranero.android.sdk.commons.extensions.formatCurrency

/** The date pattern that remote config sets for the app's locale, empty when it sets none. */
fun getDateFormat(multiDateFormat: List<InvoicesMultiDateFormat>?): String =
    multiDateFormat?.firstOrNull { it.locale.equals(getLocale().toString(), ignoreCase = true) }?.dateFormat.orEmpty()

/** An invoice amount in the app's currency. */
fun Double.totalFormatted(): String = Configuration.locale.formatCurrency(this)

/** An invoice amount in the app's currency. */
fun formatCurrency(value: Double): String = value.totalFormatted()
