/*
 * Renders the free goods option sections into the list component, then shows or hides the options
 * list and its header together, depending on whether any sections arrived.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import com.dranero.android.browsecommons.shared_components.FreeGoodInfoTableRowComponent
import com.dranero.android.shopexcommons.shared_components.ListComponent
import unnamed.ListProps
import unnamed.SampleSection

internal class SetupUiLambda14(
    private val freeGoodsTable: ListComponent<FreeGoodInfoTableRowComponent, SampleSection, Void, Void>,
    private val fragment: FreeGoodsDetailsFragment
) : (List<SampleSection>) -> Unit {
    override fun invoke(freeGoodsTables: List<SampleSection>) {
        freeGoodsTable.renderWithComponent(ListProps(freeGoodsTables, false), ::FreeGoodInfoTableRowComponent)
        val isTableVisible = !freeGoodsTables.isEmpty()
        val recyclerView = fragment.binding.recyclerViewFreeGoodsOptionsDetails
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty list removes both views from the
        // layout.
        recyclerView.visibility = if (isTableVisible) 0 else 8
        val headerRoot = fragment.binding.freeGoodOptionsHeader.root
        headerRoot.visibility = if (isTableVisible) 0 else 8
    }
}
