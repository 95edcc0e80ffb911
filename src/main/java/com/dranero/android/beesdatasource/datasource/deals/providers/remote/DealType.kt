package com.dranero.android.beesdatasource.datasource.deals.providers.remote

/**
 * The kinds of deal the promotions and combos services serve; one constant per browse-domain
 * DealsType of the same name.
 */
enum class DealType {
    DISCOUNT,
    FREE_GOOD,
    PROMOTIONAL_PRICE,
    COMBO,
    INTERACTIVE_COMBO,
    COMBO_V3
}
