/*
 * Bundles the callbacks a product cell uses to report quantity changes and shown warning or info
 * messages, and to look up the selected quantity and a recalculated price. Every callback defaults
 * to a no-op, the quantity lookup to 0 and the price lookup to null, so callers supply only the
 * ones they need.
 */
package com.dranero.android.browsecommons.shared_components

import androidx.compose.runtime.Stable
import unnamed.StabilityHolder

/**
 * Being a data class, two instances are equal only when every callback property compares equal.
 */
@Stable
data class ProductCellActions<T>(
    val onQuantityUpdated: (ProductCellProps<T>, oldQty: Int, newQty: Int) -> Unit = { _, _, _ -> },
    val onQuantityAdded: (ProductCellProps<T>, newQty: Int) -> Unit = { _, _ -> },
    val onQuantityEdited: (ProductCellProps<T>, oldQty: Int, newQty: Int) -> Unit = { _, _, _ ->  },
    val onQuantityRemoved: (ProductCellProps<T>, newQty: Int) -> Unit = { _, _ ->  },
    val onQuantityIncrease: (ProductCellProps<T>, oldQty: Int, newQty: Int) -> Unit = { _, _, _ -> },
    val onQuantityDecrease: (ProductCellProps<T>, oldQty: Int, newQty: Int) -> Unit = { _, _, _ -> },
    val onQuantityAdjusted: (ProductCellProps<T>, oldQty: Int, newQty: Int) -> Unit = { _, _, _ -> },
    val getSelectedQuantity: (skuId: String, ProductCellProps<T>) -> Int = {_, _ -> 0},
    val getNewPrice: (product: T, quantity: Int) -> Price? = {_, _ -> null },
    val onWarningMessageShown: (ProductCellProps<T>, oldQuantity: Int, newQuantity: Int) -> Unit = { _, _, _ -> },
    val onInfoMessageShown: (ProductCellProps<T>, oldQuantity: Int, newQuantity: Int) -> Unit = { _, _, _ -> }
) : StabilityHolder()
