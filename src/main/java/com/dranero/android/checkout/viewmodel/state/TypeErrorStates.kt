package com.dranero.android.checkout.viewmodel.state

/**
 * What kind of failure a checkout screen shows: no connection, or any other error.
 */
enum class TypeErrorStates {
    GENERIC,
    NO_INTERNET
}
