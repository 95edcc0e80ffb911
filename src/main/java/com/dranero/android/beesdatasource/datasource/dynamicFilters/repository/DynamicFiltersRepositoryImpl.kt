package com.dranero.android.beesdatasource.datasource.dynamicFilters.repository

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.DynamicFilters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.domain.models.facets.request.DynamicFiltersRequestParameters
import com.dranero.android.beesdatasource.datasource.dynamicFilters.enums.DynamicFiltersEnum
import com.dranero.android.beesdatasource.datasource.search.repository.SearchProductRepository
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import kotlinx.coroutines.flow.first

/**
 * The filters of a product list as the catalogue search offers them: the facets of the products
 * that the list's term, category and applied filters find.
 */
class DynamicFiltersRepositoryImpl(
    private val searchProductRepository: SearchProductRepository,
    private val browseConfigs: BrowseFirebaseRemoteConfigProvider
) : DynamicFiltersRepository {

    /** A search that names no facets offers none. */
    override suspend fun getDynamicFilters(
        parameters: DynamicFiltersRequestParameters,
        screenType: DynamicFiltersEnum?
    ): DynamicFilters {
        val page = searchProductRepository.findProductsAsync(
            query = parameters.term,
            pageSize = 1,
            shopexFilters = parameters.filters,
            categoryId = parameters.categoryId,
            showProductsFromAllStores = parameters.showFiltersFromAllStores
        ).first()
        return DynamicFilters(page.facets ?: ShopexFacets())
    }

    /** The browse configuration's sort-and-filter switch (`lighthouseSortFilterEnable`). */
    override fun isEnabled(): Boolean = browseConfigs.getConfigs().lighthouseSortFilterEnable
}
