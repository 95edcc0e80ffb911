package com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig

/**
 * Which promotions the catalogue service projects onto items.
 */
enum class CatalogPromotionType(val type: String) {
    ALL("ALL"),
    DISCOUNTS("DISCOUNTS")
}
