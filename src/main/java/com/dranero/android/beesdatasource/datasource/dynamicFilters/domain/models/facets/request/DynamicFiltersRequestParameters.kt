package com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.request

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters

/**
 * What a product list's filters depend on: the searched term, the filters already applied, the
 * category, and whether the products of all stores are shown.
 */
data class DynamicFiltersRequestParameters(
    val term: String?,
    val filters: ShopexFilters?,
    val categoryId: String?,
    val showFiltersFromAllStores: Boolean
)
