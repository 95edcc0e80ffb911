/*
 * Defines a closed set of navigation and sort/filter messages for the product list page. Objects
 * carry no data, while data classes carry the ids, names, breadcrumbs and tracking that each
 * destination or update needs, so a `when` over `PlpEvent` can be exhaustive.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.shopexcommons.analytics.TrackingInfo
import unnamed.FilterSortProperties

internal sealed class PlpEvent {
    object NavigateToHome : PlpEvent()
    object NavigateToSearch : PlpEvent()
    /**
     * Only `categoryName` and `categoryId` are required here; store, level, tile, referrer and
     * breadcrumbs may be null.
     */
    data class NavigateToCategory(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : PlpEvent()

    data class NavigateToItems(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : PlpEvent()

    /**
     * `trackingInfo` is non-null, unlike most other optional fields.
     */
    data class NavigateToProductDetailsPage(
        val productId: String,
        val trackingInfo: TrackingInfo,
        val isRegular: Boolean,
        val categoryName: String
    ) : PlpEvent()

    object NavigateToCart: PlpEvent()
    object NavigateToFilters: PlpEvent()

    /**
     * Pairs the new filter and sort choice with whether the first page is the one being requested.
     */
    data class UpdateSortFilter(val isFirstPage: Boolean, val filterSortProperties: FilterSortProperties): PlpEvent()
}
