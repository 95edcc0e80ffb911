/*
 * Converts a v1 search products response DTO into a SearchProductsPage. Products, categories,
 * metadata, facets and details go to injected mappers, and pagination passes through unchanged.
 * Unlike the v2 mapper, it does not extend DataRemoteMapper. It takes a StockControlType from the
 * caller and hands it to the product list mapping.
 */
package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.browse.model.StockControlType
import com.dranero.android.beesdatasource.datasource.common.algolia.mappers.AlgoliaMetadataMapper
import com.dranero.android.beesdatasource.datasource.search.dto.SearchProductsResponseDTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper

class SearchProductsResponseMapper(
    private val searchProductMapper: SearchProductMapper,
    private val algoliaMetadataMapper: AlgoliaMetadataMapper,
    private val shopexFacetsMapper: ShopexFacetsMapper,
    private val searchCategoriesMapper: SearchCategoriesMapper,
    private val searchDetailsMapper: SearchDetailsMapper
) {

    /**
     * Metadata, facets and details are mapped only when present and otherwise stay null.
     */
    fun toDomain(data: SearchProductsResponseDTO, solutionType: StockControlType) = SearchProductsPage(
        products = searchProductMapper.toListDomain(data.products, solutionType),
        categories = searchCategoriesMapper.toListDomain(data.categories),
        pagination = data.pagination,
        metadata = data.metadata?.let { algoliaMetadataMapper.toDomain(it) },
        facets = data.facets?.let { shopexFacetsMapper.toDomain(it) },
        details = data.details?.let { searchDetailsMapper.toDomain(it) },
    )
}
