package com.dranero.android.cart.core

/**
 * The kind of failure a cart call ended with.
 */
enum class TypeErrorResponse {
    GENERIC,
    INTERNET_ERROR
}
