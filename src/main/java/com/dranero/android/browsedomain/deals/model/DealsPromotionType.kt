package com.dranero.android.browsedomain.deals.model

/** The promotion kinds of a deal. */
enum class DealsPromotionType {
    DISCOUNT,
    FREE_GOOD
}
