package com.dranero.android.checkout.entity.viewObjects.composables

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * The HexaDsm checkout's payment method card: the methods chosen, and whether the order is paid
 * with points alone (the card then holds the points method).
 */
data class PaymentMethodCardVO(
    val paymentMethodsSelected: List<PaymentMethod> = emptyList(),
    val isPayWithPoints: Boolean = false
)
