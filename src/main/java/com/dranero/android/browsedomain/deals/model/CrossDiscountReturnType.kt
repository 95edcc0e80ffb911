package com.dranero.android.browsedomain.deals.model

/**
 * Whether the V3 promotions service answers a discounts list with its cross discounts too.
 */
enum class CrossDiscountReturnType {
    DEFAULT,
    CROSS_DISCOUNT
}
