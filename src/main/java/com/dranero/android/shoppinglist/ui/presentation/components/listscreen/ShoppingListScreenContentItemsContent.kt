/*
 * Produces the per-index item renderer for the product list. Each call looks up the product at the
 * given index (an index outside the list throws), builds a clickable, padded modifier, wraps the
 * screen events in callback objects and hands props plus actions to the product cell, followed by
 * a divider. The three quantity-value callbacks share the addedProducts state and write the
 * outcome of every quantity change into it. The whole cell is keyed on the list update
 * controller's value.
 */
package com.dranero.android.shoppinglist.ui.presentation.components.listscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.dranero.android.beesdsm.R
import com.dranero.android.shoppinglist.data.models.product.Product
import com.dranero.android.shoppinglist.ui.presentation.components.listscreen.productcell.ShoppingListProductCell
import unnamed.ShoppingListProductCellActions
import unnamed.ShoppingListProductCellProps
import unnamed.ShoppingListScreenActions
import unnamed.ShoppingListScreenEvents

internal fun ShoppingListScreenContentItemsContent(
    items: List<Product>,
    onScreenEvents: ShoppingListScreenEvents,
    addedProducts: MutableState<Boolean>,
    listUpdateController: MutableState<*>,
    actions: ShoppingListScreenActions,
): @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
    val product = items[itemIndex]
    // The cell is recreated whenever the list update controller changes.
    key(listUpdateController.value) {
        // Tapping the row opens the product details page and then clears all. The first padding
        // value is the horizontal padding and the second is the vertical one.
        val modifier = Modifier
            .clickable(onClick = ShoppingListScreenContentProductClick(actions, product, onScreenEvents))
            .padding(
                dimensionResource(R.dimen.size_horizontal_padding_16_px),
                dimensionResource(R.dimen.size_horizontal_padding_24_px),
            )
        // A product counts as available once it reports an inventory count or a balance.
        val hasAvailability = product.availability?.count != null

        // Each callback is remembered against the objects it captures, so the same instance is
        // reused across recompositions and a new one is built only when onScreenEvents changes.
        val onProductSelected = remember(onScreenEvents) {
            ShoppingListScreenContentProductSelected(onScreenEvents)
        }
        val onQuantitySetup = remember(onScreenEvents) {
            ShoppingListScreenContentQuantitySetup(onScreenEvents)
        }
        // The value-down, value-up and value-typed callbacks also key on addedProducts because
        // they write the changed-state result into it.
        val onQuantityValueDown = remember(onScreenEvents, addedProducts) {
            ShoppingListScreenContentQuantityValueDown(onScreenEvents, addedProducts)
        }
        val onQuantityValueUp = remember(onScreenEvents, addedProducts) {
            ShoppingListScreenContentQuantityValueUp(onScreenEvents, addedProducts)
        }
        val onQuantityValueTyped = remember(onScreenEvents, addedProducts) {
            ShoppingListScreenContentQuantityValueTyped(onScreenEvents, addedProducts)
        }
        val onQuantityInteracted = remember(onScreenEvents) {
            ShoppingListScreenContentQuantityInteracted(onScreenEvents)
        }

        ShoppingListProductCell(
            modifier,
            ShoppingListProductCellProps(hasAvailability, product),
            ShoppingListProductCellActions(
                onProductSelected,
                onQuantitySetup,
                onQuantityValueDown,
                onQuantityValueUp,
                onQuantityValueTyped,
                onQuantityInteracted,
            ),
        )
        // The divider sits inside the keyed block, so it is recreated together with the cell when
        // the controller value changes.
        Divider()
    }
}
