/*
 * Streams the details of one combo deal from one of two repositories, chosen by two flags. Both
 * repositories get the same request: list projection, the given combo id and the combo type.
 */
package com.dranero.android.browsedomain.usecases

import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.deals.model.DealsProjection
import com.dranero.android.browsedomain.deals.model.DealsType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.BrowseFlags
import unnamed.ComboInventoryRepository
import unnamed.DealsRepository

class GetComboDetailsUseCase(
    private val browseFlags: BrowseFlags,
    private val promoFusionRepository: DealsRepository,
    private val promoFusionRepositoryV3: ComboInventoryRepository,
    ) {

    /**
     * The flags are read when the flow is collected, not when this method is called, so each
     * collection can use a different repository.
     */
    fun fetchComboDetails(comboId: String): Flow<@JvmSuppressWildcards Deals> = flow {
        emitAll(
            if (browseFlags.promoFusionV3Enabled && browseFlags.multiContractEnabled) {
                promoFusionRepositoryV3.fetchComboDeal(
                    projection = DealsProjection.LIST,
                    comboId = comboId,
                    type = DealsType.COMBO
                )
            } else {
                // Used when either flag is off.
                promoFusionRepository.getItem(
                    projection = DealsProjection.LIST,
                    comboId = comboId,
                    type = DealsType.COMBO,
                )
            }
        )
    }
}
