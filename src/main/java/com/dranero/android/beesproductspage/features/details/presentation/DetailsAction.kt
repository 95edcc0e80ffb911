/*
 * Closed set of eight actions for the details presentation: two plain objects that carry no data
 * and six data classes that carry the values a handler needs. Being sealed, a when over
 * DetailsAction can cover every case without an else branch.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import unnamed.FifoCardProps
import unnamed.RegisterProps
import unnamed.ShareProductProps

sealed class DetailsAction {
    object OnCloseTapped: DetailsAction()
    object OnBackPressed: DetailsAction()
    data class GoToRegister(val registerProps: RegisterProps): DetailsAction()
    /**
     * Only the category name and id are required; the other five fields may be null.
     */
    data class NavigateToCategory(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val categoryLevel: String?,
        val tileName: String?,
        val referrer: String?,
        val breadcrumbsData: BreadcrumbsData?
    ): DetailsAction()
    /**
     * Equality includes pos, so the same card clicked at two positions gives two unequal actions.
     */
    data class OnFifoCardClicked(
        val props: FifoCardProps,
        val pos: Int
    ): DetailsAction()
    data class ShareProductDetailsPage(val shareProps: ShareProductProps): DetailsAction()
    /**
     * Carries both the tapped item and breadcrumbs data that has already been updated.
     */
    data class OnBreadCrumbsCategoryTapped(
        val storeId: String?,
        val breadcrumbsItem: BreadcrumbsItem,
        val breadcrumbsUpdated: BreadcrumbsData
    ): DetailsAction()
    data class OnBreadCrumbsHomeTapped(
        val isHome: Boolean
    ): DetailsAction()
}
