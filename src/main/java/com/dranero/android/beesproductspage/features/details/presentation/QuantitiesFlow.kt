/*
 * Presents a flow of item lists as a flow of quantity maps, and collecting it collects the source
 * once through QuantitiesCollector.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QuantitiesFlow(
    private val source: Flow<List<Item>>
) : Flow<HashMap<String, Int>> {
    override suspend fun collect(collector: FlowCollector<HashMap<String, Int>>) {
        // Nothing is cached here, so every new collector starts its own collection of the source.
        source.collect(
            QuantitiesCollector(
                collector = collector
            )
        )
    }
}
