/*
 * Wraps an item/exception source so the truck-quantity side effect runs on it. Each collect call
 * starts a fresh collection of the source through a new DetailsItemCollector.
 */
package com.dranero.android.beesproductspage.features.details.presentation

import com.dranero.android.beesdatasource.datasource.productlist.model.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsItemFlow(
    private val source: Flow<Pair<Item?, Exception?>>,
    private val compose: ProductDetailsViewModelCompose,
    private val productId: String
) : Flow<Pair<Item?, Exception?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Item?, Exception?>>) {
        // The collector is built per collect, so each active collector runs the calculation for
        // every pair it receives.
        source.collect(
            DetailsItemCollector(
                collector = collector,
                compose = compose,
                productId = productId
            )
        )
    }
}
