package com.dranero.android.browsedomain.deals.model

/**
 * The kind of cart line a deal is added as.
 */
enum class CartProductType {
    REGULAR,
    COMBO_DISCOUNT,
    COMBO_FREE_GOOD
}
