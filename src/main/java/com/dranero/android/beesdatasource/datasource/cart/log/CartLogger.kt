package com.dranero.android.beesdatasource.datasource.cart.log

import timber.log.Timber

/**
 * Debug log of the cart services' calls.
 */
class CartLogger {
    fun debugMethodCall(tag: String, method: String, message: String? = null) {
        Timber.tag(tag).d(if (message == null) method else "$method: $message")
    }
}
