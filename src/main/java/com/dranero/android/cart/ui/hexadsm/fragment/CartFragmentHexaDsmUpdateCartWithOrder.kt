/*
 * Passes the order id from the fragment's args to cartNavigation to update the cart.
 */
package com.dranero.android.cart.ui.hexadsm.fragment

internal suspend fun CartFragmentHexaDsm.updateCartWithOrderNavigation() {
    cartNavigation.updateCartWithOrder(args.orderId)
}
