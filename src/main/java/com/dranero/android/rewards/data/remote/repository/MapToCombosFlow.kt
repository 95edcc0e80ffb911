/*
 * Turns each list of cart products from the source flow into the same Combos instance, with
 * quantities copied from matching products by a MapToCombosCollector, and hands it downstream.
 */
package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.rewards.data.domain.model.Combos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapToCombosFlow(
    private val source: Flow<List<RewardsProduct>>,
    private val combos: Combos
) : Flow<Combos> {

    override suspend fun collect(collector: FlowCollector<Combos>) {
        this.source.collect(
            MapToCombosCollector(collector, combos)
        )
    }

}
