package com.dranero.android.browsecommons.shared_components

import com.dranero.android.beesdatasource.datasource.deals.model.Deals
import unnamed.StabilityHolder

/**
 * Every callback defaults to a no-op, the quantity lookup to 0 and the price to null, so callers
 * pass only the handlers they need.
 */
data class DealCellActions(
    val onQuantityUpdated: (DealCellItem, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityAdded: (DealCellItem, Int) -> Unit = { _, _ -> },
    val onQuantityRemoved: (DealCellItem, Int) -> Unit = { _, _ -> },
    val onQuantityIncrease: (DealCellItem, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityDecrease: (DealCellItem, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityEdited: (DealCellItem, Int, Int) -> Unit = { _, _, _ -> },
    val onQuantityAdjusted: (DealCellItem, Int, Int) -> Unit = { _, _, _ -> },
    val getSelectedQuantity: (String) -> Int = { 0 },
    val getNewPrice: (Deals, Int) -> Price? = { _, _ -> null }
) : StabilityHolder()
