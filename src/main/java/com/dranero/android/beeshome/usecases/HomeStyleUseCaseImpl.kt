/*
 * Picks between the ABI and PARTNER home styles as a cold flow, checking in priority order each
 * time a collector starts: multi-contract mode first, then the partner-store remote flag, and
 * otherwise a single ABI value. The first two branches emit again on every upstream value, so the
 * style can change while it is being collected.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel.HomeStyle.ABI
import com.dranero.android.beeshome.ui.viewmodels.HomeViewModel.HomeStyle.PARTNER
import com.dranero.android.shopexcommons.partnerstore.PartnerStoreUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.FeatureFlag
import unnamed.HomeStyleUseCase
import unnamed.MultiContractUseCase

class HomeStyleUseCaseImpl(private val multiContractUseCase: MultiContractUseCase,
                           private val partnerStoreRemoteConfigUseCase: FeatureFlag,
                           private val partnerStoreUseCase: PartnerStoreUseCase): HomeStyleUseCase {

    override operator fun invoke(): Flow<HomeViewModel.HomeStyle> {
        return flow {
            // The flags are read once per collection, so a flag change only takes effect for a new
            // collector.
            if (multiContractUseCase.isMultiContractEnabled()) {
                multiContractUseCase.isAbiStore().collect{ isAbiMCA ->
                    emit(if (isAbiMCA) ABI else PARTNER)
                }
            } else if (partnerStoreRemoteConfigUseCase.isEnabled()) {
                partnerStoreUseCase.isAbiPoc().collect { isAbiStore ->
                    emit(if (isAbiStore) ABI else PARTNER)
                }
            } else {
                emit(ABI)
            }
        }
    }
    companion object {
        @JvmField
        val partnerStoreVersion = PartnerStoreUseCase.DEFAULT_LIMIT
    }
}
