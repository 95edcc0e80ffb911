/*
 * Sits between an item/exception source and its downstream collector, running the truck calculator
 * for one fixed product id on every emission.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsItemCollector(
    private val collector: FlowCollector<Pair<Item?, Exception?>>,
    private val compose: ProductDetailsViewModelCompose,
    private val productId: String
) : FlowCollector<Pair<Item?, Exception?>> {
    // Publishes a non-zero truck calculation before forwarding the item unchanged.
    override suspend fun emit(value: Pair<Item?, Exception?>) {
        val item = value.first
        val exception = value.second
        // The repository quantity is narrowed with toInt, and a null item passes a null pallet
        // quantity instead of skipping the calculation.
        val calculated = compose.getTruckCalculator().calculate(
            compose.getTruckRepository().getQuantityInTruck(productId).toInt(),
            item?.palletQuantity
        )
        if (calculated != 0) {
            compose.getTruckQuantityEvents().emit(calculated)
        }
        // Downstream receives every pair, even when no truck event was sent, and any truck event
        // goes out before this emit.
        collector.emit(Pair(item, exception))
    }
}
