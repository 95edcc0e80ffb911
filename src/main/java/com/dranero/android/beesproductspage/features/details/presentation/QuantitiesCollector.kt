/*
 * Turns each emitted item list into a string-to-int map with associateQuantities and forwards one
 * map per list to the wrapped collector.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.FlowCollector
import unnamed.associateQuantities

internal class QuantitiesCollector(
    private val collector: FlowCollector<HashMap<String, Int>>
) : FlowCollector<List<Item>> {
    override suspend fun emit(value: List<Item>) {
        collector.emit(value.associateQuantities())
    }
}
