/*
 * Defines the closed set of events the category screen can emit, so a `when` over
 * CategoryScreenEvent can be exhaustive without an else branch. Events with no payload are
 * singleton objects; events that carry data are data classes, compared by value.
 */
package com.dranero.android.beesproductspage.ui.category.compose

import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import unnamed.CategoryListCellProps

sealed class CategoryScreenEvent {

    object BackPressed : CategoryScreenEvent()

    object ScreenLoaded : CategoryScreenEvent()

    /**
     * Only categoryName and categoryId are required; the store, level, tile, referrer and
     * breadcrumb fields may be null.
     */
    data class CategoryCreated(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : CategoryScreenEvent()

    data class SubcategoryTapped(val props: CategoryListCellProps, val position: Int) : CategoryScreenEvent()

    object OnRetryTapped : CategoryScreenEvent()

    /**
     * Unlike CategoryCreated, the breadcrumb data is required here.
     */
    data class CategoryBreadcrumbTapped(
        val storeId: String?,
        val breadcrumbsItem: BreadcrumbsItem,
        val breadcrumbsData: BreadcrumbsData
    ) : CategoryScreenEvent()

    data class HomeBreadcrumbTapped(
        val isHome: Boolean,
        val categoryName: String,
        val breadcrumbName: String
    ) : CategoryScreenEvent()

    data class ShowAllTapped(val buttonLabel: String) : CategoryScreenEvent()
}
