package com.dranero.android.beesproductspage.ui.details

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.FlowCollector

/**
 * Function that Collects emissions from last [ProductDetailsViewModel.loadProductDetails] stage ([ProductDetailsViewModelLoadTripleStage])
 *
 * Calls [ProductDetailsViewModel.applyQuantity] passing quantity from [Pair.second] if
 * [ProductDetailsViewModel.isFirstLoad] is true
 * Then, if [ProductDetailsViewModel.currentItem] is not null, start [ProductDetailsViewModel]'s state with [ProductDetailsViewModel.callUpdateState]
 * Finally sets [ProductDetailsViewModel.errorVisibleState] to false
 */
internal class ProductDetailsViewModelLoadCollector(
    private val model: ProductDetailsViewModel
) : FlowCollector<Pair<Triple<Pair<Item?, Exception?>, Int, Boolean>, Int>> {
    override suspend fun emit(value: Pair<Triple<Pair<Item?, Exception?>, Int, Boolean>, Int>) {
        // Only the triple is destructured here; the cart quantity is read as value.second.
        val (triple) = value
        val (pair, quantity, marketPlace) = triple
        val (item, exception) = pair

        /**
         * Updates variables with provided Item details
         */
        model.currentItem = item
        // A null item or empty promotions sets currentDeals to null, replacing any earlier deal.
        model.currentDeals = item?.promoFusion?.promotions?.firstOrNull()

        model.run {
            // On first load the cart quantity, not the triple's quantity, is applied.
            if (isFirstLoad) {
                applyQuantity(
                    value.second
                )
            }

            // With a null item no state update happens, yet the error flag is still cleared.
            currentItem?.let {
                callUpdateState(
                    currentItem = it,
                    currentDeals = currentDeals,
                    exception != null,
                    quantity,
                    marketPlace,
                    value.second
                )
            }
        }

        model.errorVisibleState.set(false)
    }

}
