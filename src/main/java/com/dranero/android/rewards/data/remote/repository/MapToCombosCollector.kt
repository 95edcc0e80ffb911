package com.dranero.android.rewards.data.remote.repository

import com.dranero.android.beesdatasource.datasource.cart.model.RewardsProduct
import com.dranero.android.rewards.data.domain.model.Combos
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the quantity of the matching cart product onto every combo and its variants
 * (0 when there is no match) before passing the combos downstream.
 */
internal class MapToCombosCollector(
    private val downstream: FlowCollector<Combos>,
    private val combos: Combos
) : FlowCollector<List<RewardsProduct>> {
    /**
     * Existing combo objects are overwritten in place. A combo or variant with no matching cart
     * product is reset to 0. If ids repeat, the first match wins.
     */
    override suspend fun emit(value: List<RewardsProduct>) {
        combos.comboList.forEach { combo ->
            val quantityCombo = value.firstOrNull { it.id == combo.id }?.quantity ?: 0
            combo.truckQuantity = quantityCombo
            combo.quantity = quantityCombo
            combo.variants?.forEach { variant ->
                val quantityVariant = value.firstOrNull { it.id == variant.id }?.quantity ?: 0
                variant.truckQuantity = quantityVariant
                variant.quantity = quantityVariant
            }
        }

        // Every cart list re-emits the same combos instance, so downstream always receives the one
        // shared object.
        downstream.emit(combos)
    }
}
