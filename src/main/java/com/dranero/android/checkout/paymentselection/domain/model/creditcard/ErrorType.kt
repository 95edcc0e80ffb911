package com.dranero.android.checkout.paymentselection.domain.model.creditcard

/**
 * Why an online card payment could not open: a balance due, outside the payment hours, or another
 * error.
 */
enum class ErrorType {
    GENERIC,
    BALANCE,
    OUT_OF_HOURS
}
