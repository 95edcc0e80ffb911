package com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

/**
 * The filters a product list offers, as facets.
 */
data class DynamicFilters(
    val facets: ShopexFacets
)
