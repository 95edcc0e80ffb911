/*
 * Draws a list of free good items into the details screen's ListComponent.
 * FreeGoodsDetailsFragment creates one instance per view and calls it for each freeGoodsState
 * emission, passing the same false flag to ListProps every time.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import com.dranero.android.browsecommons.shared_components.FreeGoodListItemComponent
import com.dranero.android.shopexcommons.shared_components.ListComponent
import unnamed.FreeGoodListItemProps as FreeGoodListItem
import unnamed.ListProps

internal class ShowFreeGoodsLambda(
    private val freeGoodsDetailsList: ListComponent<FreeGoodListItemComponent, FreeGoodListItem, Nothing, Nothing>
) : (List<FreeGoodListItem>) -> Unit {
    override fun invoke(list: List<FreeGoodListItem>) {
        // Every emitted list is handed to renderWithComponent with FreeGoodListItemComponent as
        // the item builder.
        freeGoodsDetailsList.renderWithComponent(ListProps(list, false), ::FreeGoodListItemComponent)
    }
}
