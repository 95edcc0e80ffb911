package com.dranero.android.orderhistory.models

/**
 * How a cancellation reason is given: picked from the list, or typed by the customer.
 */
enum class ReasonType {
    BULLET,
    TEXT
}
