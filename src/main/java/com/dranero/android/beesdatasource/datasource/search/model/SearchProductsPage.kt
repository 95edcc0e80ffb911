package com.dranero.android.beesdatasource.datasource.search.model

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

/**
 * One page of a product search: the products, the categories they fall in, the filters (facets)
 * the result can be narrowed by, and the search's tracking metadata.
 */
data class SearchProductsPage(
    val products: List<SearchProduct> = emptyList(),
    val categories: List<SearchCategories> = emptyList(),
    val pagination: Pagination? = null,
    val metadata: AlgoliaMetadata? = null,
    val facets: ShopexFacets? = null,
    val details: SearchDetails? = null
)
