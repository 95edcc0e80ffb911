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
        // Throws if the element at i is not a ProductCellProps, and i must be inside items.
        val productItem = items[i] as ProductCellProps<*>
        // Every handler is bound to the index i, so it acts on the row's position in the list.
        ProductCellComponent(
            Modifier.clickableNoRipple(
                ProductItemClick(viewModel, i, searchActions, productItem)
            ).padding(dimensionResource(R.dimen.itemPadding)),
            productItem,
            ProductCellActions(
                toggleFavoriteProduct = ToggleFavoriteProductAction(viewModel, i),
                addItemToShoppingList = AddItemToShoppingListAction(viewModel, i),
                removeItemFromShoppingList = RemoveItemFromShoppingListAction(viewModel, i),
                openPastPurchase = OpenPastPurchaseAction(viewModel, i),
                viewPackOfProduct = ViewPackOfProductAction(viewModel, i),
                removeItemFromPastPurchase = RemoveItemFromPastPurchaseAction(viewModel, i),
                viewProductDetail = ViewProductDetailAction(viewModel, i),
                sendFeedback = SendFeedbackAction(viewModel, i)
            )
        )
        // The divider uses all default arguments.
        Divider()
    }
}
