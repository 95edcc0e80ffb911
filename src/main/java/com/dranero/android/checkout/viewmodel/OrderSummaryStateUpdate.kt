/*
 * A state reducer that wraps prepared order summary view data into the summary value object of the
 * checkout view state, lifting its total text out alongside and recording whether dynamic summary
 * width is on; updateOrderSummaryState builds and runs it.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.checkout.entity.viewObjects.checkout.OrderSummaryVO

class OrderSummaryStateUpdate(
    private val orderSummary: OrderSummaryViewData,
    private val summaryDynamicEnabled: Boolean
) :
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(
            orderSummary = OrderSummaryVO(
                orderSummary = orderSummary,
                total = orderSummary.total.value ?: "",
                isDynamicOrderSummaryWidthEnabled = summaryDynamicEnabled,
            ),
        )
    }
}
