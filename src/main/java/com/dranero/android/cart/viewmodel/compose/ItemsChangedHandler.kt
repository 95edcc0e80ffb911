/*
 * Reloads cart items from an empty list, refreshing when delayed pricing is on and loading
 * otherwise.
 */
package com.dranero.android.cart.viewmodel.compose

internal suspend fun CartComposeViewModel.handleItemsChanged() {
    if (state.value.callPricingWithDelay) {
        refreshCartItems(CartComposeViewModel.emptyItemList())
    } else {
        loadCartItems(CartComposeViewModel.emptyItemList())
    }
}
