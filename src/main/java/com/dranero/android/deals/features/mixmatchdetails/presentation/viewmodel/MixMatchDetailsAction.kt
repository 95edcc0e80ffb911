/*
 * Defines the closed set of actions the mix-match details screen can send. Actions without a
 * payload are singleton objects, and the rest are data classes that carry the filter, sort,
 * product cell or launch arguments they act on. Because the hierarchy is sealed, an exhaustive
 * when over it must be updated whenever an action is added.
 */
package com.dranero.android.deals.features.mixmatchdetails.presentation.viewmodel

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.shopex.ShopexFilters
import com.dranero.android.browsedomain.shopex.ShopexSortBy
import com.dranero.android.deals.features.mixmatchdetails.presentation.ui.MixMatchDetailsArgs
import unnamed.CartItem2

sealed class MixMatchDetailsAction {
    object OnDismissed: MixMatchDetailsAction()
    object OnBackClicked: MixMatchDetailsAction()
    object OnCloseClicked: MixMatchDetailsAction()
    object OnLoadMore: MixMatchDetailsAction()
    object OnRetryClicked: MixMatchDetailsAction()
    object OnReset : MixMatchDetailsAction()

    /**
     * The nullable display text travels alongside the filter value itself, and sort changes follow
     * the same pairing.
     */
    data class OnFilterChanged(
        val shopexFilters: ShopexFilters,
        val selectedFilterText: String?
    ) : MixMatchDetailsAction()

    data class OnSortChanged(
        val shopexSortBy: ShopexSortBy,
        val selectedSortByText: String?
    ) : MixMatchDetailsAction()

    data class OnItemClicked(
        val props: ProductCellProps<CartItem2>,
        val position: Int
    ) : MixMatchDetailsAction()

    /**
     * Unlike OnItemClicked, the button action also carries the promotion title.
     */
    data class OnButtonClicked(
        val props: ProductCellProps<CartItem2>,
        val promotionTitle: String,
        val position: Int
    ) : MixMatchDetailsAction()

    /**
     * The four quantity actions share an identical payload, so only the class type tells a
     * changed, typed, incremented or decremented value apart.
     */
    data class OnValueChanged(
        val props: ProductCellProps<CartItem2>,
        val quantity: Int,
        val position: Int
    ) : MixMatchDetailsAction()

    data class OnValueTyped(
        val props: ProductCellProps<CartItem2>,
        val quantity: Int,
        val position: Int
    ): MixMatchDetailsAction()

    data class OnValueUp(
        val props: ProductCellProps<CartItem2>,
        val quantity: Int,
        val position: Int
    ): MixMatchDetailsAction()

    data class OnValueDown(
        val props: ProductCellProps<CartItem2>,
        val quantity: Int,
        val position: Int
    ): MixMatchDetailsAction()

    data class OnPreload(
        val args: MixMatchDetailsArgs
    ) : MixMatchDetailsAction()
}
