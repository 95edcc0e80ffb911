package com.dranero.android.cart.analytics.utils

/**
 * How a product left the cart, as the Product Removed event reports it.
 */
enum class ProductRemovalMethod(val value: String) {
    REMOVE_BUTTON("Remove Button")
}
