/*
 * Holds one product row for the rewards redemption view, whichever source it came from.
 */
package com.dranero.android.cartcheckout.commons.customviews.rewards

import com.dranero.android.beesdatasource.datasource.cart.model.ProductType

/**
 * Only id is mutable, and both RewardsViewData converters fill every field.
 */
data class RedemptionProduct(
    var id: String,
    val type: ProductType,
    val name: String,
    val image: String,
    val points: Int,
    val quantity: Int,
    val totalPoints: Int,
    val warningMessage: String,
)
