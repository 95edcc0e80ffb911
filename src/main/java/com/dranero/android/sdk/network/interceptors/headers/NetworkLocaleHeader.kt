package com.dranero.android.sdk.network.interceptors.headers

import java.util.Locale

/**
 * The locale that requests announce, as the app's configuration holds it.
 */
data class NetworkLocaleHeader(val locale: Locale)
