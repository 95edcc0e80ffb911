package com.dranero.android.beesdatasource.datasource.cart.log

import timber.log.Timber

/**
 * Debug log of the cart services' calls.
 */
class CartLogger {
    fun debugMethodCall(tag: String, function: String, message: String? = null) {
        Timber.tag(tag).d(if (message == null) function else "$function: $message")
    }
}
