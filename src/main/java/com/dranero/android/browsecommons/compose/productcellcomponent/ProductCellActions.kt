/*
 * Groups the callbacks a product cell can fire for value changes, dropdowns, buttons, clicks,
 * variants, cross discounts and sharing; every one except showSimilarProducts defaults to a no-op,
 * so callers pass only the handlers they need.
 */
package com.dranero.android.browsecommons.compose.productcellcomponent

import unnamed.VariantItem as ProductVariant
import unnamed.ShareProductProps
import unnamed.StabilityHolder

/**
 * T only flows into the ProductCellProps handed to callbacks; the dropdown handlers receive just
 * the Int, and sharing receives ShareProductProps instead.
 */
data class ProductCellActions<T>(
    val onValueUp: (Int, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onValueDown: (Int, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onValueTyped: (Int, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onValueChanged: (Int, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onDropdownItemClicked: (Int) -> Unit = {},
    val onDropdownAddButtonClicked: (Int) -> Unit = {},
    val onButtonClicked: (Int, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onClick: (ProductCellProps<T>) -> Unit = { _ ->  },
    val showSimilarProducts: ((ProductCellProps<T>) -> Unit)? = null,
    val fifoIconClicked: () -> Unit = {},
    val onVariantClicked: (ProductVariant, ProductCellProps<T>) -> Unit = { _, _ -> },
    val onCrossDiscountClicked: (ProductCellProps<T>) -> Unit = { _ -> },
    val onShareProductButtonClicked: (ShareProductProps) -> Unit = { _ -> },
) : StabilityHolder()
