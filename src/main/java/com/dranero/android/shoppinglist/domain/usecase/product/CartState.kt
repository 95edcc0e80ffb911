package com.dranero.android.shoppinglist.domain.usecase.product

/**
 * What a product's cart call did: nothing yet, added or updated (a positive quantity), or removed
 * (quantity zero).
 */
enum class CartState {
    NONE,
    ADDED_UPDATED,
    REMOVED
}
