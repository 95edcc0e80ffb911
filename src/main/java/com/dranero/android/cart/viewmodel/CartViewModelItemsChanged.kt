/*
 * Updates items when the cart is empty; otherwise clears the current items.
 */
package com.dranero.android.cart.viewmodel

internal suspend fun CartViewModel.onItemsChanged() {
    if (isCartEmpty()) updateItems(CartViewModel.cartItems()) else clearCartItems(CartViewModel.cartItems())
}
