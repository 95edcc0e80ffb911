/*
 * Streams one interactive combo's deals by picking a source repository from two feature flags and
 * forwarding that repository's flow unchanged.
 */
package com.dranero.android.browsedomain.combo.usecases

import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsType
import unnamed.DealsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetInteractiveCombosUseCase constructor(
    private val browseFlags: BrowseFlags,
    private val dealsRepository: DealsRepository,
    private val comboInventoryRepository: ComboInventoryRepository
) {
    /**
     * The flags are read inside the flow builder, so the source is chosen again on each collection
     * rather than when invoke is called.
     */
    operator fun invoke(comboId: String): Flow<Deals> = flow {
        // The combo inventory repository is used only when both flags are on.
        val fetchComboDealFlow = if (browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled) {
            comboInventoryRepository.fetchComboDeal(comboId = comboId, type = DealsType.INTERACTIVE_COMBO)
        } else {
            dealsRepository.getItem(comboId = comboId, type = DealsType.INTERACTIVE_COMBO)
        }
        // Upstream values, completion and exceptions all pass through.
        emitAll(fetchComboDealFlow)
    }
}
