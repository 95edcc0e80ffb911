/*
 * Derives the current-store id from the user's multi-contract account, and fetches an account's
 * stores on request.
 */
package com.dranero.android.beesdatasource.datasource.store.respository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProvider
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class StoreRepositoryImpl(
    private val storeRemoteProvider: StoreRemoteProvider,
    userRepository: UserRepository
) : StoreRepository {

    /**
     * Nulls are dropped and repeats collapsed, so ids A, A, null, B reach observers as A then B.
     */
    override val storeChanged: LiveData<String> = userRepository.getCurrentMultiContractAccount()
        .map { it?.storeInfo?.currentStore?.id }
        .filterNotNull()
        .distinctUntilChanged()
        .asLiveData()

    /**
     * A cold flow: each collection calls the provider again, and the provider's errors reach the
     * collector.
     */
    override fun getStores(accountId: String): Flow<StoreInfo?> = flow { emit(storeRemoteProvider.getStores(accountId)) }
}
