package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        // If the caller gave no change bits for the item scope, the composer is asked: 4 means
        // changed, 2 means unchanged.
        var dirty = if ((changed and 0xe) == 0) {
            changed or if (composer.changed(item)) 4 else 2
        } else {
            changed
        }
        // The index uses the next bit group the same way: 32 means changed, 16 means unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(i)) 32 else 16
        }
        // Skips only when the masked bits equal 146 (2 + 16 + 128), meaning scope and index are
        // unchanged, and the composer allows skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711, dirty, -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }
            // Throws if the element at i is not a ProductCellProps, and i must be inside items.
            val productItem = items[i] as ProductCellProps<*>
            // Every handler is bound to the index i, so it acts on the row's position in the list.
            ProductCellComponent(
                Modifier.clickableNoRipple(
                    ProductItemClick(viewModel, i, searchActions, productItem)
                ).padding(dimensionResource(R.dimen.itemPadding, composer, 0)),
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
                ),
                null,
                composer,
                ((((dirty and 0x70) or (dirty and 0xe)) shr 3) and 0x70)
                    or (ProductCellProps.`$stable` shl 3)
                    or (ProductCellActions.`$stable` shl 6),
                8
            )
            // The divider uses all default arguments, chosen by the mask 15.
            Divider(null, 0L, 0.0f, 0.0f, composer, 0, 15)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
