/*
 * Flow collector that applies each emitted Boolean to the view model's isDelayed field through a
 * new UpdateFlagReducer passed to setState.
 */
package com.dranero.android.cart.viewmodel.compose

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateFlagCollector(private val model: CartComposeViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateFlag(value)
    }

    private suspend fun updateFlag(value: Boolean) {
        val reducer = UpdateFlagReducer(value)
        model.setState(reducer)
    }
}
