/*
 * Builds one product row for the lazy list: the element at index i is cast to a product cell model
 * and drawn by ProductCellComponent. Each cell action object is given the view model and the same
 * index, so the view model identifies the product of each event by its position.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.extensions.compose.clickableNoRipple
import com.dranero.android.beessearch.ui.viewmodels.compose.SearchComposeViewModel
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellActions
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellComponent
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import unnamed.SearchActions
import com.dranero.android.beessearch.R

// Content of one product row in the product list: the product cell followed by a divider.
class ProductListItemContent(
    private val items: List<*>,
    private val viewModel: SearchComposeViewModel,
    private val searchActions: SearchActions
) {
    @Composable
    operator fun invoke(item: LazyItemScope, i: Int) {
        // The list is untyped, so this cast is unchecked: an element that is not ProductCellProps
        // throws here, the Item type argument is not checked at runtime, and an index outside the
        // list throws as well.
        @Suppress("UNCHECKED_CAST")
        val productItem = items[i] as ProductCellProps<Item>
        // One action instance is shared by the row's clickable modifier and the cell's onClick, so
        // both paths open the product the same way.
        val openProduct = ProductItemClickAction(viewModel, i, searchActions, productItem)
        // Clickable comes before padding in the modifier chain, so the tap area includes the
        // padding.
        ProductCellComponent(
            Modifier.clickableNoRipple(openProduct).padding(dimensionResource(R.dimen.itemPadding)),
            productItem,
            ProductCellActions(
                onValueUp = IncreaseQuantityAction(viewModel, i),
                onValueDown = DecreaseQuantityAction(viewModel, i),
                onValueTyped = FreeFormQuantityAction(viewModel, i),
                onValueChanged = AddProductAction(viewModel, i),
                onDropdownItemClicked = SelectQuantityAction(viewModel, i),
                onDropdownAddButtonClicked = ProductButtonAction(viewModel, i),
                onButtonClicked = ButtonAction(viewModel, i),
                onClick = { openProduct() },
                onVariantClicked = VariantClickAction(viewModel, i)
            )
        )
        // The divider uses all default arguments.
        Divider()
    }
}
