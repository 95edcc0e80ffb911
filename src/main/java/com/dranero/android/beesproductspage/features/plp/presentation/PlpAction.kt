/*
 * Defines the closed set of events that the listing screen can send, as subtypes of one sealed
 * class. Objects are events with no payload. Data classes carry what the event needs, such as a
 * quantity, a list position, filters or a sort order. Because the hierarchy is sealed, a `when`
 * over these actions can be exhaustive without an else branch.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFilters
import com.dranero.android.beesdatasource.datasource.shopex.provider.ShopexSortBy
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsData
import com.dranero.android.browsecommons.breadcrumbs.model.BreadcrumbsItem
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import unnamed.VariantItem as ProductVariant

sealed class PlpAction {
    object OnBackPressed : PlpAction()
    /**
     * Data class equality also compares the lambda, so two actions with the same filters but
     * different callback instances are not equal.
     */
    data class OnAppliedFilter(val filters: ShopexFilters, val onListFiltered : (AlgoliaMetadata?) -> Unit): PlpAction()
    data class OnAppliedSort(val sortingOrder: ShopexSortBy): PlpAction()
    data class OnBreadCrumbsCategoryTapped(val storeId: String?, val breadcrumbsItem: BreadcrumbsItem, val breadcrumbsData: BreadcrumbsData): PlpAction()
    data class OnBreadCrumbsHomeTapped(val isHome: Boolean,val categoryName: String, val breadcrumbName: String): PlpAction()
    data class OnButtonClicked(
        val quantity: Int,
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()

    /**
     * Only the category name and id are required. The store, referrer and brand values may be
     * null.
     */
    data class OnCreated(
        val categoryName: String,
        val categoryId: String,
        val storeId: String?,
        val referrer: String?,
        val brandName: String?,
        val brandImageUrl: String?
    ) : PlpAction()
    /**
     * Unlike the other quantity actions, these two carry no product props, only a quantity and a
     * position.
     */
    data class OnDropDownButtonClicked(val quantity: Int, val position: Int) : PlpAction()
    data class OnDropDownValueSelected(val quantity: Int, val position: Int) : PlpAction()
    object OnRetry : PlpAction()
    object OnRefresh : PlpAction()
    object OnLoadMore : PlpAction()
    /**
     * Has the same fields as OnSortTapped. The two differ only by type.
     */
    data class OnFilterTapped(val sortingOrder: ShopexSortBy, val filters: ShopexFilters): PlpAction()
    object OnClearFilters : PlpAction()
    data class OnLogMessage(val item: Item?) : PlpAction()
    object OnCloseFilters: PlpAction()
    data class OnProductTapped(
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()
    object OnCartOpened: PlpAction()
    object OnBannerDismissed: PlpAction()
    data class OnSortTapped(
        val sortingOrder: ShopexSortBy,
        val filters: ShopexFilters
    ): PlpAction()

    object OnScrolledToEnd : PlpAction()

    /**
     * OnValueChanged, OnValueDown, OnValueTyped and OnValueUp have identical fields. Only the type
     * tells a handler which quantity input produced the value.
     */
    data class OnValueChanged(
        val quantity: Int,
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()

    data class OnValueDown(
        val quantity: Int,
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()

    data class OnValueTyped(
        val quantity: Int,
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()

    data class OnValueUp(
        val quantity: Int,
        val props: ProductCellProps<Item>,
        val position: Int
    ) : PlpAction()

    object OnErrorDismissed : PlpAction()

    /**
     * ProductVariant is the import alias for VariantItem.
     */
    data class OnVariantClicked(val variant:ProductVariant, val props: ProductCellProps<Item>, val position: Int) : PlpAction()

    data class OnVariantRedirect(val position: Int) : PlpAction()

    object OnEmptyStateClicked : PlpAction()
}
