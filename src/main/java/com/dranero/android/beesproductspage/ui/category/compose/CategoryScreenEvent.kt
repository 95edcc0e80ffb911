package com.dranero.android.beesproductspage.ui.category.compose

import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import unnamed.CategoryListCellProps

internal sealed class CategoryScreenEvent {

    object BackPressed : CategoryScreenEvent()

    object ScreenLoaded : CategoryScreenEvent()

    /**
     * Navigation arguments: only the category name and id are required; the rest may be null.
     */
    data class OnCreated(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ) : CategoryScreenEvent()

    /**
     * Carries the tapped cell's props and its position.
     */
    data class OnSubcategoryTapped(val props: CategoryListCellProps, val position: Int) : CategoryScreenEvent()

    object OnRetryTapped : CategoryScreenEvent()

    /**
     * Unlike OnCreated, the breadcrumb data is required here.
     */
    data class OnBreadCrumbsCategoryTapped(
        val storeId: String?,
        val breadcrumbsItem: BreadcrumbsItem,
        val breadcrumbsData: BreadcrumbsData
    ) : CategoryScreenEvent()

    data class OnBreadCrumbsHomeTapped(
        val isHome: Boolean,
        val categoryName: String,
        val breadcrumbName: String
    ) : CategoryScreenEvent()

    data class OnShowAllTapped(val buttonLabel: String) : CategoryScreenEvent()
}
