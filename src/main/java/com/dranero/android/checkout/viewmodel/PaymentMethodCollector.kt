/*
 * Stores each emitted payment method, null included, on the view model, then refetches data when
 * the account configuration has loaded successfully.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AccountState
import unnamed.OrderState

class PaymentMethodCollector(private val viewModel: CheckoutContentViewModel) : FlowCollector<PaymentMethod?> {

    override suspend fun emit(value: PaymentMethod?) {
        viewModel.setPaymentMethod(value)
        if (viewModel.configurationState.value is AccountState.Success) {
            val orderState = viewModel.pricingState.value as? OrderState.LoadedState
            // Uses an empty code when pricing isn't loaded or the order has no coupon.
            val currentCouponCode = orderState?.orderInfo?.couponItem?.couponCode ?: ""
            viewModel.fetchData(currentCouponCode)
        }
    }
}
