/*
 * Collects pairs of an optional payment method and an optional maximum installment count and
 * writes both into the view state. When the account state is a success, it then reapplies the
 * order's coupon code. The state update always runs before the account check.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccountState
import unnamed.OrderState

internal class InitializePaymentMethodFlowCollector(private val viewModel: CheckoutContentHexaDsmViewModel)
    : FlowCollector<Pair<PaymentMethod?, Int?>> {
    override suspend fun emit(value: Pair<PaymentMethod?, Int?>) {
        val (paymentMethod, pwp) = value

        viewModel.setState {
            copy(
                paymentMethodCardVO = PaymentMethodCardVO(paymentMethodList = paymentMethod?.let { listOf(it) }.orEmpty()),
                creditCardMaxInstallment = pwp
            )
        }

        if (viewModel.getCurrentState().accountState is AccountState.Success) {
            // The coupon code falls back to an empty string when the order is not a loaded state
            // or has no coupon item or code.
            val couponCode =
                (viewModel.getCurrentState().orderState as? OrderState.LoadedState)?.orderInfo?.couponItem?.couponCode
                    .orEmpty()
            viewModel.setViewResource(CheckoutContentHexaDsmViewModel.CheckoutViewResource.Default)
            // The block given to q reports the error through handleError, then updates payment
            // methods from the current selection and the emitted method.
            viewModel.applyCouponCode(couponCode).q {
                viewModel.handleError(it)
                viewModel.updatePaymentMethods(
                    viewModel.getSelectedPaymentMethod(),
                    paymentMethod
                )
            }
        }
    }
}
