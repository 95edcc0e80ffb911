package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderInfo

suspend fun CheckoutContentHexaDsmViewModel.updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) {
    // Null when the order has no summary or no total.
    val totalPrice = orderInfo.orderSummary?.total?.toDouble()
    val paymentMemory = payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
    val cardPayment = paymentMemoryUseCase.createPaymentMemory(
        paymentMethodVO = paymentMemory,
        cartId = cartId,
        totalPrice = totalPrice,
    )
    // The save call finishes before the navigation action runs.
    paymentMemoryUseCase.savePaymentMemory(paymentMemory = cardPayment)
    runAction(action = GoToFintechPaymentAction(orderInfo = orderInfo))
}
