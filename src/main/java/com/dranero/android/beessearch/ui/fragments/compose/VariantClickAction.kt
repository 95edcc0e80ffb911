/*
 * Passes a variant selection from a product cell to the search view model: the clicked variant and
 * the cell props arrive as arguments, and the index fixed at construction is added as the third
 * value.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import unnamed.VariantItem as VariantProps
import kotlin.jvm.internal.Lambda

internal class VariantClickAction(
    private val viewModel: SearchComposeViewModel,
    private val index: Int
) : Lambda<Unit>(2), Function2<VariantProps, ProductCellProps<Item>, Unit> {

    override fun invoke(
        variantProps: VariantProps,
        productCellProps: ProductCellProps<Item>
    ) {
        viewModel.onVariantClicked(variantProps, productCellProps, index)
    }
}
