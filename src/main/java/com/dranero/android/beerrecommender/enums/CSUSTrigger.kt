package com.dranero.android.beerrecommender.enums

/**
 * The events that may open the cross-sell/up-sell popup: a product added to the cart, the cart
 * opened.
 */
enum class CSUSTrigger {
    PRODUCT_ADDED,
    CART_VIEWED
}
