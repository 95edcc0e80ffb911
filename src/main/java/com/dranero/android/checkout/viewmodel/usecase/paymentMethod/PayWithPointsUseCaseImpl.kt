/*
 * Helps choose payment methods when reward points can pay part of an order, and reads the stored
 * selection and points through PaymentMethodUseCase.
 */
package com.dranero.android.checkout.viewmodel.usecase.paymentMethod

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodFetchPricingParam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unnamed.PaymentMethodSelector
import unnamed.PaymentMethodUseCase

class PayWithPointsUseCaseImpl(
    private val paymentMethodUseCase: PaymentMethodUseCase,
) : PaymentMethodSelector {

    override fun canPayWithPoints(payWithPoints: Int?): Boolean? {
        // Null stays null, and zero or more gives true, so 0 points counts as payable while -1
        // gives false.
        return payWithPoints?.let { it >= 0 }
    }

    override fun getPaymentMethodCombined(vendorId: String): Flow<Pair<PaymentMethod?, Int?>> {
        // combine emits only after both flows have emitted once, then emits a new pair each time
        // either flow emits.
        return paymentMethodUseCase.getPaymentMethodSelected(vendorId)
            .combine(paymentMethodUseCase.getPayWithPoints(vendorId)) { method, rewards -> Pair(method, rewards) }
    }

    override fun createPricingParam(
        paymentMethod: PaymentMethod?,
        previousPaymentMethod: PaymentMethod?,
        payWithPoints: Int?,
    ) = PaymentMethodFetchPricingParam(
        paymentMethod,
        previousPaymentMethod,
        payWithPoints,
    )

    override fun selectPaymentMethod(paymentMethodList: List<PaymentMethod>?): PaymentMethod? {
        // This skips the points entry, so a null list, or one holding only PAY_WITH_POINTS
        // entries, yields null.
        return paymentMethodList?.firstOrNull { it.paymentMethod != "PAY_WITH_POINTS" }
    }
}
