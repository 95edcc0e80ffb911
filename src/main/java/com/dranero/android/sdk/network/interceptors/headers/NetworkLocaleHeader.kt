package com.dranero.android.sdk.network.interceptors.headers

import java.util.Locale

/** The app language that requests carry (Accept-Language). */
data class NetworkLocaleHeader(val locale: Locale) {
    fun value(): String = locale.toLanguageTag()
}
