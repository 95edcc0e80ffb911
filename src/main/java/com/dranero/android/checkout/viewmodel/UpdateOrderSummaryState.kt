/*
 * Converts an order's summary into view data through the order summary use case, fetches the
 * current cart's feature flags for the width switch, then hands an OrderSummaryStateUpdate to
 * runEvent.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData
import com.dranero.android.checkout.entity.OrderInfo

suspend fun CheckoutContentHexaDsmViewModel.updateOrderSummaryState(orderInfo: OrderInfo) {
    // With no order summary, default view data is used instead of skipping the update.
    val orderSummaryViewData = orderInfo.orderSummary?.let {
        orderSummaryUseCase.toOrderSummaryViewData(orderSummary = it, summaryTemplate = orderInfo.summary)
    } ?: OrderSummaryViewData()

    val dynamicWidthEnabled = configurationUseCase.fetchFeatureFlags(cartId).isSummaryDynamicEnabled
    runEvent(
        OrderSummaryStateUpdate(
            orderSummary = orderSummaryViewData,
            summaryDynamicEnabled = dynamicWidthEnabled,
        ),
    )
}
