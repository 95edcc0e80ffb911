package com.dranero.android.beesdatasource.datasource.payment.models.paymentresult

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a payment made outside the checkout ended: its status, the payment's reference, and the
 * messages to show when it failed.
 */
@Parcelize
data class PaymentResult(
    val status: CheckoutOrderStatus,
    val transactionReferenceId: String? = null,
    val message: List<PaymentResultMessage> = emptyList()
) : Parcelable

@Parcelize
data class PaymentResultMessage(val text: String = "") : Parcelable

enum class CheckoutOrderStatus { SUCCESS, ERROR }
