package com.dranero.android.beesproductspage.usecases.items

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository

import kotlinx.coroutines.flow.firstOrNull

public class VendorStoreRepository(
    public val userRepository: UserRepository
) {
    /** Returns the vendor id and the store id of the current store, empty when unknown. */
    public suspend fun getVendorAndStoreIds(): Pair<String, String> {
        // The call result may be null, and every property along the chain is read with safe calls.
        val currentAccount: MultiContractAccount? = userRepository.getCurrentMultiContractAccount().firstOrNull()
        // Each id falls back to an empty string on its own, so one may be empty while the other is
        // set.
        return Pair(
            currentAccount?.storeInfo?.currentStore?.vendorId ?: "",
            currentAccount?.storeInfo?.currentStore?.id ?: ""
        )
    }
}
