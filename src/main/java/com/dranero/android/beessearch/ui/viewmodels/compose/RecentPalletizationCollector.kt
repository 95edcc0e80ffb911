/*
 * On each Boolean emission, converts every product's stored quantity to the current palletized
 * mode and rebuilds each cell through the mapper. It then publishes the list as a search result
 * and finally stores the Boolean in outOfStockFlow. The mode comes from palletsInteractor, not
 * from the emitted value.
 */
package com.dranero.android.beessearch.ui.viewmodels.compose

import com.dranero.android.browsecommons.model.ProductCellMapperComposeParameters
import kotlinx.coroutines.flow.FlowCollector

class RecentPalletizationCollector(private val model: SearchComposeViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.productList.forEachIndexed { index, productCell ->
            val palletQuantity = productCell.item.palletQuantity.quantityOrOne()
            val qty = model.productOperationsInteractor.getQuantityProvider().invoke(productCell.id)
            // Stored quantity is converted to units or to pallets, depending on the current mode
            if (!model.palletsInteractor.getPalletizedState().value) {
                // In unit mode, the cart quantity wins when the validator accepts (stored,
                // palletQuantity, qty). Otherwise pallets become units, so 3 stored with
                // palletQuantity 12 gives 36. A missing entry counts as 0.
                model.productQuantities[productCell.id] = if (model.palletsInteractor.getQuantityValidator()
                        .invoke(
                            model.productQuantities[productCell.id] ?: 0,
                            palletQuantity,
                            qty
                        )
                ) {
                    qty
                } else {
                    (model.productQuantities[productCell.id]
                        ?: 0) * palletQuantity
                }
            } else {
                // Integer division drops remainders: 36 with palletQuantity 12 gives 3, and 40
                // also gives 3.
                model.productQuantities[productCell.id] = (model.productQuantities[productCell.id]
                    ?: 0) / palletQuantity
            }
            // Each cell is replaced at its own index, using the quantity converted just above.
            model.productList[index] =
                model.productOperationsInteractor.getProductCellMapper().invoke(
                    ProductCellMapperComposeParameters(
                        item = productCell.item,
                        cartQuantity = qty,
                        isPalletized = model.palletsInteractor.getPalletizedState().value,
                        quantity = model.productQuantities.getOrDefault(productCell.item.id, 0),
                        isBrfStore = model.isBrfStore,
                        isPurchasable = model.isDsmPurchasable,
                        priceAvailable = productCell.item.priceAvailable ?: false
                    )
                )
        }
        // When the list is empty, the view state is left untouched, but outOfStockFlow is still
        // updated.
        if (model.productList.isNotEmpty()) {
            model.setViewState(SearchUiState.SearchResult(model.productList.toList()))
        }
        model.outOfStockFlow.value = value
    }
}
