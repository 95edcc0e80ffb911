/*
 * A state reducer that wraps the given products, together with the dynamic summary width switch
 * read from the feature flags, into the order items view data of the checkout view state.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags
import unnamed.OrderItemViewData
import unnamed.ProductCommons

class OrderItemsUpdate(
    private val featureFlags: FeatureFlags?,
    private val products: List<ProductCommons>
) :
    (CheckoutContentHexaDsmViewModel.CheckoutViewState) -> CheckoutContentHexaDsmViewModel.CheckoutViewState {
    override fun invoke(
        setState: CheckoutContentHexaDsmViewModel.CheckoutViewState,
    ): CheckoutContentHexaDsmViewModel.CheckoutViewState {
        return setState.copy(
            ordersItems = OrderItemViewData(
                isDynamicOrderSummaryWidthEnabled = featureFlags?.isSummaryDynamicEnabled ?: false,
                orderItems = products,
            ),
        )
    }
}
