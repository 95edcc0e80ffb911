/*
 * Defines the closed set of inputs a deals list can receive, so a `when` over them can be
 * exhaustive without an else branch. Cell-level events carry the cell's ProductCellProps with its
 * position in the list. Filter and sort changes carry the domain value plus an optional display
 * text. The remaining cases hold no data and are singleton objects.
 */
package com.dranero.android.deals.features.dealstabs.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy

sealed class DealsListEvent {
    object OnStart : DealsListEvent()
    object OnScrollEnd : DealsListEvent()
    data class OnItemClicked(val props: ProductCellProps<Deals>, val position: Int): DealsListEvent()
    /**
     * Carries the AddQuantifierMethod alongside the quantity, so a handler learns how the change
     * was made as well as the amount.
     */
    data class ChangeSelectedQuantity(val props: ProductCellProps<Deals>, val position: Int, val method: AddQuantifierMethod, val quantity: Int): DealsListEvent()
    data class OnButtonClicked(val props: ProductCellProps<Deals>, val position: Int): DealsListEvent()
    /**
     * selectedFilterText is nullable, so a handler must cope with a filter change that has no
     * display text.
     */
    data class OnFilterChanged(
        val shopexFilters: ShopexFilters,
        val selectedFilterText: String?
    ): DealsListEvent()
    object OnFilterDismissed: DealsListEvent()
    data class OnSortChanged(
        val shopexSortBy: ShopexSortBy,
        val selectedSortByText: String?
    ): DealsListEvent()
    object OnSortDismissed: DealsListEvent()
    data class OnOpenTray(val props: ProductCellProps<Deals>, val position: Int): DealsListEvent()
    object OnCloseTray: DealsListEvent()
    object OnRefresh: DealsListEvent()
    object OnRetry: DealsListEvent()
    object OnLoadMore: DealsListEvent()
    object OnClearFilters: DealsListEvent()
}
