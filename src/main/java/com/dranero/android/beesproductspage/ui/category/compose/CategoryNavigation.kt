/*
 * Models the navigation requests of the category screen as a closed set, so a when over
 * CategoryNavigation can cover every case without an else branch. Three data-carrying destinations
 * share categoryId, storeId and breadcrumbs, while two data-free objects stand for going back and
 * going up.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData

sealed class CategoryNavigation {
    data class NavigateToProductList(
        val categoryName: String?,
        val categoryId: String,
        val storeId: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : CategoryNavigation()

    /**
     * Unlike the other two destinations, categoryName is required (non-null) here.
     */
    data class NavigateToCategory(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : CategoryNavigation()

    data class NavigateToSubcategories(
        val categoryName: String?,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : CategoryNavigation()

    object NavigateBack : CategoryNavigation()
    object NavigateUp : CategoryNavigation()
}
