package com.dranero.android.checkout.entity.viewObjects.checkout

import com.dranero.android.cartcheckout.commons.customviews.ordersummary.OrderSummaryViewData

/**
 * The HexaDsm checkout's order summary: the priced order's amounts as the summary shows them.
 */
data class OrderSummaryVO(
    val orderSummaryViewData: OrderSummaryViewData
)
