/*
 * Exposes the current multi-contract account from the user repository, derives from it whether the
 * current store is the default one, and reports through browse flags whether multi-contract
 * browsing is on.
 */
package com.dranero.android.beeshome.usecases

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.store.respository.StoreRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.BrowseFlags
import unnamed.MultiContractUseCase

class MultiContractUseCaseImpl(private val userRepository: UserRepository,
                               private val storeRepository: StoreRepository,
                               private val browseFlags: BrowseFlags) : MultiContractUseCase {

    override operator fun invoke(): Flow<MultiContractAccount?> {
        return userRepository.getCurrentMultiContractAccount()
    }

    override fun isAbiStore(): Flow<Boolean> {
        return userRepository.getCurrentMultiContractAccount().map {
            val defaultStoreId = it?.storeInfo?.defaultStore?.id
            val currentStoreId = it?.storeInfo?.currentStore?.id
            // A null account, or null ids on both sides, compares null == null and yields true;
            // for example, default 12 and current 7 gives false.
            defaultStoreId == currentStoreId
        }
    }

    override fun isMultiContractEnabled(): Boolean {
        // Both flags must be true.
        return browseFlags.multiContractEnabled && browseFlags.homeSameStoreEnabled
    }
}
