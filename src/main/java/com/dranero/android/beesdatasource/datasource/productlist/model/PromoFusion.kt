package com.dranero.android.beesdatasource.datasource.productlist.model

import com.dranero.android.beesdatasource.datasource.deals.model.Deals

/**
 * A product's promotions and the combos it takes part in.
 */
data class PromoFusion(
    val promotions: List<Deals> = emptyList(),
    val combos: List<Deals> = emptyList()
)
