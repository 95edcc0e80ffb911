package com.dranero.android.checkout.entity.samestore

import com.dranero.android.beesdatasource.datasource.checkout.model.OrderResponseParams
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod

/**
 * The order service's answer to a same-store order, with what was ordered.
 */
data class OrderSubmitResponseSameStoreParams(
    val response: OrderResponseParams,
    val orderInfo: OrderInfo,
    val paymentMethods: List<PaymentMethod>,
    val accountId: String
)
