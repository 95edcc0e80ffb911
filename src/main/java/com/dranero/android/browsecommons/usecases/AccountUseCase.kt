package com.dranero.android.browsecommons.usecases

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.Store
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * The signed-in user's current account and store, as the browse features read them.
 */
class AccountUseCase(private val userRepository: UserRepository) {

    suspend fun getAccountId(): String? = userRepository.getCurrentAccountId()

    suspend fun getVendorId(): String? = userRepository.getCurrentVendorId()

    /** The current account's id as the promotions V3 services name it (the BEES account id). */
    suspend fun getBeesAccountId(): String? = getAccountId()

    /**
     * The store the user shops in, detailed as the account's store list holds it; null for an
     * account without stores.
     */
    suspend fun getCurrentStore(): Store? =
        userRepository.getCurrentMultiContractAccount().firstOrNull()?.storeInfo?.getCurrentStoreDetails()

    suspend fun getStoreId(): String? = getCurrentStore()?.id

    /** The home of a trail is the current store's; an account without a store has none to show. */
    suspend fun isHomeHidden(): Boolean = getCurrentStore() == null

    /** The current store's name as the home shows it, empty when unknown. */
    suspend fun getHomeName(): String = getCurrentStore()?.let { it.displayName ?: it.name }.orEmpty()

    /** What identifies the home: the current store's id, empty when unknown. */
    suspend fun getHomeSubtitle(): String = getStoreId().orEmpty()

    /** Store details are shown only for an account that shops in a store. */
    suspend fun shouldHideStoreInfo(): Boolean = getCurrentStore() == null

    /** The current store's name as shown to the user, empty when unknown. */
    suspend fun getStoreDisplayName(): String = getHomeName()

    /** The current store's thumbnail, empty when it has none. */
    suspend fun getStoreThumbnailUrl(): String = getCurrentStore()?.thumbnailUrl.orEmpty()

    /**
     * A DTaaS account buys only from partner sellers: it has stores but no default (ABI) store.
     */
    suspend fun isDtaasAccount(): Boolean =
        userRepository.getCurrentMultiContractAccount().firstOrNull()?.storeInfo?.let {
            it.defaultStore == null && !it.storeList.isNullOrEmpty()
        } ?: false
}
