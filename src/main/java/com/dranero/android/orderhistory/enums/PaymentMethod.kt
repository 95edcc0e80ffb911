package com.dranero.android.orderhistory.enums

/**
 * The payment methods the order details treat apart, by the order service's name.
 */
enum class PaymentMethod {
    GPA_PIX
}
