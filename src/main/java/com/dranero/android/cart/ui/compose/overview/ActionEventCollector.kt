/*
 * Routes view-model effects to screen navigation: a GoToCart effect calls proceedToCart with its
 * cart, vendor and seller count, and every other effect is ignored.
 */
package com.dranero.android.cart.ui.compose.overview

import com.dranero.android.cart.viewmodel.compose.OverviewComposeViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.OverviewScreenActions

class ActionEventCollector(
    private val actions: OverviewScreenActions
) : FlowCollector<OverviewComposeViewModel.Effect> {
    override suspend fun emit(value: OverviewComposeViewModel.Effect) {
        when(value) {
            is OverviewComposeViewModel.Effect.GoToCart -> {
                // Arguments are passed in cart, vendor, seller-count order.
                actions.proceedToCart(value.cartId, value.vendorId, value.sellerQuantity)
            }
            else -> Unit
        }
    }
}
