/*
 * Groups the callbacks a deal cell uses to report quantity changes and to look up a selected
 * quantity or a recalculated price.
 */
package com.dranero.android.browsecommons.shared_components

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.StabilityHolder

/**
 * Every parameter has a default, so an instance built with no arguments ignores all quantity
 * events, returns 0 for any string passed to getSelectedQuantity, and returns null from
 * getNewPrice.
 */
data class DealCellActions(
    val onQuantityUpdated: (DealCellProps, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityAdded: (DealCellProps, Int) -> Unit = { _, _ -> },
    val onQuantityRemoved: (DealCellProps, Int) -> Unit = { _, _ -> },
    val onQuantityIncrease: (DealCellProps, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityDecrease: (DealCellProps, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityEdited: (DealCellProps, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityAdjusted: (DealCellProps, Int, Int) -> Unit = { _, _, _ -> },
    val getSelectedQuantity: (String) -> Int = { 0 },
    val getNewPrice: (Deals, Int) -> Price? = { _, _ -> null }
) : StabilityHolder()
