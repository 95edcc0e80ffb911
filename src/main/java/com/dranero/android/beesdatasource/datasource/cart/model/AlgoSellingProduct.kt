package com.dranero.android.beesdatasource.datasource.cart.model

import com.dranero.android.beesdatasource.datasource.cart.integration.CartAlgoSellingService

/**
 * A product that a suggestion list (PAR list, shopping list) puts in the cart.
 */
data class AlgoSellingProduct(
    val id: String,
    val quantity: Int,
    val type: CartAlgoSellingService.AlgoSellingType,
    val analyticsData: AnalyticsData?
)
