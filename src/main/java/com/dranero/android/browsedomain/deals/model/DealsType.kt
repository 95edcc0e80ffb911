package com.dranero.android.browsedomain.deals.model

/**
 * The kinds of deals the deals services list: discounts, free goods, promotional prices, combos,
 * interactive combos, and combos of the V3 service.
 */
enum class DealsType {
    DISCOUNT,
    FREE_GOOD,
    PROMOTIONAL_PRICE,
    COMBO,
    INTERACTIVE_COMBO,
    COMBO_V3
}
