/*
 * Saves a payment memory for a submitted order and then moves on, with one variant for each of two
 * view models. The CheckoutContentHexaDsmViewModel variant picks the payment method from the
 * current card selection, records it with the vendor and order total, then emits the fintech
 * payment effect. The CheckoutContentViewModel variant saves its own payment method the same way
 * and resets the order submit state to Idle without emitting any effect.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.OrderInfo
import unnamed.OrderSubmitResult

internal suspend fun CheckoutContentHexaDsmViewModel.updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) {
    // Null when the order has no summary or the summary has no total.
    val totalPrice = orderInfo.orderSummary?.total?.toDouble()
    val paymentMemory = payWithPointsUseCase.selectPaymentMethod(currentState.paymentMethodCard?.paymentMethodsSelected)
    val cardPayment = paymentMemoryUseCase.createPaymentMemory(
        paymentMethod = paymentMemory,
        vendorId = vendorId,
        total = totalPrice,
    )
    // Saving comes before the action runs, so the memory is stored before the fintech effect is
    // emitted.
    paymentMemoryUseCase.savePaymentMemory(paymentMemory = cardPayment)
    runAction(action = GoToFintechPaymentAction(orderInfo = orderInfo))
}

internal suspend fun CheckoutContentViewModel.updatePaymentMemoryAndGoToFintechPayment(orderInfo: OrderInfo) {
    val value = orderInfo.orderSummary?.total?.toDouble()
    paymentMemoryUseCase.let {
        // Positional arguments here follow the same method, vendor, total order as the named call
        // above.
        it.savePaymentMemory(it.createPaymentMemory(this.paymentMethod, this.vendorId, value))
    }
    _orderSubmittedStateMutable.value = OrderSubmitResult.Idle
}
