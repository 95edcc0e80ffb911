/*
 * Builds filter and product-list analytics events from search metadata, chosen filters and
 * available facets, and sends them through an optional tracker. Each public entry point builds its
 * event inside the tracker's track block, so nothing is built or sent when segmentTracker is null.
 * The filter-category helpers turn facet options and semicolon-joined selections into typed list
 * items. Product-list views are split into batches of ten, with one event sent for each batch.
 */
package com.dranero.android.shopexcommons.analytics

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.search.model.SearchProduct
import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacetItem
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.shopexcommons.helpers.QuantityTypeEnum
import com.segment.generated.FilterCategoriesAppliedItem2
import com.segment.generated.FilterCategoriesAppliedItem3
import com.segment.generated.FilterCategoriesAvailableItem
import com.segment.generated.FilterClicked
import com.segment.generated.ProductListFiltered
import com.segment.generated.ProductListViewed

class FilterTrack(private val segmentTracker: AnalyticsTracker?, private val searchProductMapper: SearchProductMapper) {
    /**
     * Each constant's type string is the filterType value written into the category items.
     */
    enum class FilterType(val type: String) {
        ABV("ALCOHOL_PERCENTAGE"),
        BRAND("BRAND"),
        CONTAINER("CONTAINER"),
        HAS_PROMOTION("PROMOTIONS"),
        IN_STOCK("IN_STOCK"),
        PACKAGES("PACKAGES"),
        CONTAINER_DESCRIPTIONS("CONTAINER_DESCRIPTIONS"),
        OTHER("OTHER"),
        VENDOR("VENDOR"),
    }

    fun trackFilterClicked(screenName: String) {
        segmentTracker?.track {
            val event = FilterClicked.Builder().screenName(screenName).build()
            this.trackFilterClicked(event)
        }
    }

    /**
     * Applied categories are reported only for facets that also appear in filtersAvailable. A
     * selection with no matching available facet is therefore dropped.
     */
    @JvmOverloads
    fun trackProductListFiltered(
        metadata: AlgoliaMetadata?,
        selectedFilters: ShopexFilters? = null,
        filtersAvailable: ShopexFacets? = null,
        screenName: String? = null,
        marketPlaceToggle: Boolean? = null
    ) {
        segmentTracker?.track {
            val productListFiltered: ProductListFiltered = ProductListFiltered.Builder()
                .index(metadata?.indexName)
                .queryId(metadata?.queryId)
                .algoliaUserToken(metadata?.userToken)
                .filterCategoriesAvailable(filterCategoriesAvailableItems(filtersAvailable))
                .filterCategoriesApplied(filterCategoriesAppliedItems(selectedFilters, filtersAvailable))
                .quantityType(QuantityTypeEnum.CASES.type)
                .screenName(screenName)
                .searchMarketplaceToggle(marketPlaceToggle)
                .build()
            this.trackProductListFiltered(productListFiltered)
        }
    }

    /**
     * With no products, one event is still sent. Otherwise products go out in batches of ten, so
     * 23 products send three events holding 10, 10 and 3 products.
     */
    @JvmOverloads
    fun trackProductListViewed(
        searchProductsPage: SearchProductsPage,
        trackingInfo: TrackingInfo? = null,
        totalElements: Long? = 0L,
        storeId: String? = null,
        marketPlaceToggle: Boolean? = null
    ) {
        if (searchProductsPage.products.isNullOrEmpty()) {
            trackList(searchProductsPage, trackingInfo, totalElements, searchProductsPage.products, storeId, marketPlaceToggle)
        } else {
            val chunked = searchProductsPage.products.chunked(10)
            for (list in chunked) {
                trackList(searchProductsPage, trackingInfo, totalElements, list, storeId, marketPlaceToggle)
            }
        }
    }

    /**
     * Items are concatenated in a fixed order of categories. Here IN_STOCK comes before
     * HAS_PROMOTION, while the available list puts them the other way round. Each category adds
     * nothing when its facet is absent from filtersAvailable.
     */
    internal fun filterCategoriesAppliedItems(selectedFilters: ShopexFilters?, filtersAvailable: ShopexFacets?) = selectedFiltersToAppliedList(
        selectedFilters?.abvRange,
        FilterType.ABV,
        filtersAvailable?.abv != null
    ) +
        selectedFiltersToAppliedList(selectedFilters?.brandName, FilterType.BRAND, filtersAvailable?.brands != null) +
        selectedFiltersToAppliedList(selectedFilters?.containerName, FilterType.CONTAINER, filtersAvailable?.containers != null) +
        selectedFiltersToAppliedList(selectedFilters?.inStock?.toString(), FilterType.IN_STOCK, filtersAvailable?.inStock != null) +
        selectedFiltersToAppliedList(selectedFilters?.hasPromotion?.toString(), FilterType.HAS_PROMOTION, filtersAvailable?.hasPromotion != null) +
        selectedFiltersToAppliedList(selectedFilters?.packageName, FilterType.PACKAGES, filtersAvailable?.packageNames != null) +
        selectedFiltersToAppliedList(
            selectedFilters?.fullContainerDescription,
            FilterType.CONTAINER_DESCRIPTIONS,
            filtersAvailable?.fullContainerDescriptions != null
        ) +
        selectedFiltersToAppliedList(selectedFilters?.vendorDisplayName, FilterType.VENDOR, filtersAvailable?.vendorDisplayName != null)

    /**
     * A null filtersAvailable yields an empty list, because every helper call falls back to
     * emptyList.
     */
    internal fun filterCategoriesAvailableItems(filtersAvailable: ShopexFacets?) = shopexFacetItemToAvailableList(filtersAvailable?.abv, FilterType.ABV) +
        shopexFacetItemToAvailableList(filtersAvailable?.brands, FilterType.BRAND) +
        shopexFacetItemToAvailableList(filtersAvailable?.containers, FilterType.CONTAINER) +
        shopexFacetItemToAvailableList(filtersAvailable?.hasPromotion, FilterType.HAS_PROMOTION) +
        shopexFacetItemToAvailableList(filtersAvailable?.inStock, FilterType.IN_STOCK) +
        shopexFacetItemToAvailableList(filtersAvailable?.packageNames, FilterType.PACKAGES) +
        shopexFacetItemToAvailableList(filtersAvailable?.fullContainerDescriptions, FilterType.CONTAINER_DESCRIPTIONS) +
        shopexFacetItemToAvailableList(filtersAvailable?.vendorDisplayName, FilterType.VENDOR)

    /**
     * A single string may hold several selections joined by semicolons, for example "A;B" with
     * BRAND gives two items, A and B, both typed BRAND.
     */
    private fun selectedFiltersToAppliedList(
        selectedFilters: String?,
        filterType: FilterType,
        isAvailable: Boolean
    ): List<FilterCategoriesAppliedItem2> =
        if (!isAvailable) {
            emptyList()
        } else {
            // A null selection gives no items, even when the category is available.
            selectedFilters?.split(";")?.map { filter ->
                FilterCategoriesAppliedItem2.Builder().filterName(filter).filterType(filterType.type).build()
            } ?: emptyList()
        }

    /**
     * Prefers the options list and emits one item per option. If options is null but option is
     * set, one item is emitted with a blank name and just the filter type. If both are null, the
     * result is empty. An empty, non-null options list yields an empty result without falling back
     * to option.
     */
    private fun shopexFacetItemToAvailableList(
        shopexFacetItem: ShopexFacetItem?,
        filterType: FilterType
    ): List<FilterCategoriesAvailableItem> =
        shopexFacetItem?.options?.map { filter ->
            FilterCategoriesAvailableItem.Builder().filterName(filter).filterType(filterType.type).build()
        } ?: shopexFacetItem?.option?.let {
            listOf(
                FilterCategoriesAvailableItem.Builder().filterName("").filterType(filterType.type).build()
            )
        } ?: emptyList()

    /**
     * Every value is tagged with the BRAND type whatever it holds. trackList passes only split
     * brand names here.
     */
    internal fun toFilterCategoriesTracking(values: List<String>) = values.map {
        FilterCategoriesAppliedItem3.Builder().filterName(it).filterType(FilterType.BRAND.type).build()
    }

    /**
     * Events built from the same page share its metadata, page number and totals; only the
     * products list differs per batch.
     */
    private fun trackList(
        searchPage: SearchProductsPage,
        trackingInfo: TrackingInfo? = null,
        catalogSize: Long? = 0L,
        products: List<SearchProduct>,
        storeId: String?,
        marketPlaceToggle: Boolean? = null
    ) {
        // Split outside the track block, so brand selections "X;Y" become two applied items X and
        // Y; with no brandName the field is null.
        val brandFilter = trackingInfo?.selectedFilters?.brandName?.split(";")
        segmentTracker?.track {
            // pageItemCount uses the size of the whole page, not of this batch, so every batch
            // from a 23-product page reports 23. The page number is shifted by one, so pagination
            // page 0 is sent as 1, and missing pagination sends null. A null storeId is sent as an
            // empty string through orEmpty.
            val event = ProductListViewed.Builder()
                .referrer(trackingInfo?.referrer)
                .screenName(trackingInfo?.screenName)
                .products(searchProductMapper.toProductsItem7(products))
                .index(searchPage.metadata?.indexName)
                .queryId(searchPage.metadata?.queryId)
                .algoliaUserToken(searchPage.metadata?.userToken)
                .page_(searchPage.pagination?.let { it.page + 1L })
                .pageItemCount(searchPage.products.size.toLong())
                .filterCategoriesApplied(brandFilter?.let { toFilterCategoriesTracking(it) })
                .totalItemCount(catalogSize)
                .quantityType(QuantityTypeEnum.CASES.type)
                .storeId(storeId.orEmpty())
                .listCategory(null)
                .url(null)
                .isVariantAvailable(null)
                .variantsTypes(null)
                .searchMarketplaceToggle(marketPlaceToggle)
                .build()
            this.trackProductListViewed(event)
        }
    }
}
