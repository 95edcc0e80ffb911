package com.dranero.android.sdk.network.interceptors.headers

import java.util.Locale

/**
 * The locale that requests announce (Accept-Language), as the app's configuration holds it.
 */
data class NetworkLocaleHeader(val locale: Locale) {
    fun value(): String = locale.toLanguageTag()
}
