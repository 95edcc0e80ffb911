package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderInfo
import unnamed.OrderSubmitResult

internal suspend fun CheckoutContentViewModel.updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) {
    // The total is null when the order has no summary, and the memory is saved anyway.
    val value = orderInfo.orderSummary?.total?.toDouble()
    paymentMemoryUseCase.let {
        it.savePaymentMemory(it.createPaymentMemory(this.paymentMethod, this.vendorId, value))
    }
    _orderSubmittedStateMutable.value = OrderSubmitResult.Idle
}
