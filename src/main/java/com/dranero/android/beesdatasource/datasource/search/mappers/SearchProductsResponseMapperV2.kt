package com.dranero.android.beesdatasource.datasource.search.mappers

import com.dranero.android.beesdatasource.datasource.common.DataRemoteMapper
import com.dranero.android.beesdatasource.datasource.common.algolia.mappers.AlgoliaMetadataMapper
import com.dranero.android.beesdatasource.datasource.search.dto.v2.SearchProductsResponseV2DTO
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.mappers.ShopexFacetsMapper

class SearchProductsResponseMapperV2(
    private val searchProductMapper: SearchProductMapperV2,
    private val searchCategoriesMapper: SearchCategoriesMapper,
    private val algoliaMetadataMapper: AlgoliaMetadataMapper,
    private val shopexFacetsMapper: ShopexFacetsMapper,
    private val searchDetailsMapper: SearchDetailsMapper
) : DataRemoteMapper<SearchProductsResponseV2DTO, SearchProductsPage>() {
    /**
     * Pagination is copied as is; metadata, facets and details become null when their DTO section
     * is absent.
     */
    override fun toDomain(data: SearchProductsResponseV2DTO) = SearchProductsPage(
        products = searchProductMapper.toListDomain(data.products),
        categories = searchCategoriesMapper.toListDomain(data.categories),
        pagination = data.pagination,
        metadata = data.metadata?.let { algoliaMetadataMapper.toDomain(it) },
        facets = data.facets?.let { shopexFacetsMapper.toDomain(it) },
        details = data.details?.let { searchDetailsMapper.toDomain(it) },
    )
}
