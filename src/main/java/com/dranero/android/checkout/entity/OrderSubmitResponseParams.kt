/*
 * Groups the remote order-submit result with the order info, an optional payment-method list and
 * the account id.
 */
package com.dranero.android.checkout.entity

import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

data class OrderSubmitResponseParams(
    val remoteResult: OrderResponseParams,
    val orderInfo: OrderInfo,
    val paymentMethod: List<PaymentMethod>?,
    val accountId: String
)
