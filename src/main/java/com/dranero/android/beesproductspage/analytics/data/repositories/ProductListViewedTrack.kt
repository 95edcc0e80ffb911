/*
 * Builds a Segment ProductListViewed event for a page of listed products and sends it through the
 * track builder. Search metadata, page size and page number come from the optional
 * SearchProductsPage when it is present, and otherwise from the page argument or fixed defaults.
 * The product items arrive already built, and the applied filter categories come from the
 * repository's segment filters use case.
 */
package com.dranero.android.beesproductspage.analytics.data.repositories

import com.dranero.android.beesdatasource.datasource.search.model.Pagination
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductsItem10
import unnamed.TrackEventBuilder
import unnamed.ifEmptyOrDefault

internal class ProductListViewedTrack(
    private val searchProductsPage: SearchProductsPage?,
    private val repository: AnalyticsRepositoryImpl,
    private val trackingInfo: TrackingInfo?,
    private val categoryName: String?,
    private val page: Int?,
    private val productItems: List<ProductsItem10>,
    private val storeId: String?,
    private val paging: Pagination?
) : Function1<TrackEventBuilder, Unit> {
    override fun invoke(track: TrackEventBuilder) {
        val productListViewedEvent = ProductListViewed.Builder()
        // Page item count falls back to 50 when the search page or its product list is null. Total
        // item count falls back to 0 when paging is null. Referrer and screen name fall back to
        // "Categories" and "Products".
        productListViewedEvent
            .algoliaUserToken(searchProductsPage?.metadata?.userToken)
            .filterCategoriesApplied(repository.segmentFiltersUseCase.getAppliedFilterCategories(trackingInfo))
            .index(searchProductsPage?.metadata?.indexName)
            .listCategory(categoryName.orEmpty())
            .pageItemCount(searchProductsPage?.products?.size?.toLong() ?: 50L)
            .page_(
                searchProductsPage?.pagination?.let {
                    // Search pagination is zero-based, so page 0 is reported as 1. Without
                    // pagination, the page argument is sent unchanged.
                    it.page + 1L
                } ?: (page?.toLong())
            )
            .products(productItems)
            .quantityType(QuantityTypeEnum.CASES.type)
            .queryId(searchProductsPage?.metadata?.queryId)
            .referrer(ifEmptyOrDefault(trackingInfo?.referrer, "Categories"))
            .screenName(ifEmptyOrDefault(trackingInfo?.screenName, "Products"))
            .searchMarketplaceToggle(null)
            .storeId(storeId)
            .totalItemCount(paging?.totalElements?.toLong() ?: 0L)
            .url(null)
            .valueStream("PRODUCT_PAGES")

        track.trackProductListViewed(productListViewedEvent.build())
    }
}
