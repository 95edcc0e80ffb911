package com.dranero.android.browsedomain.deals.model

/** The promotion kinds of a deal; [type] is the deal type the services send. */
enum class DealsPromotionType(val type: String) {
    DISCOUNT("DISCOUNT"),
    FREE_GOOD("FREE_GOOD")
}
