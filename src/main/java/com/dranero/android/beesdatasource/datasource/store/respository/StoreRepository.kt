package com.dranero.android.beesdatasource.datasource.store.respository

import androidx.lifecycle.LiveData
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import kotlinx.coroutines.flow.Flow

/**
 * The stores of the accounts and the store the user shops in now.
 */
interface StoreRepository {
    /** The id of the current account's current store, again each time the user changes store. */
    val storeChanged: LiveData<String>

    /** The account's stores from the account service (null when it has none). */
    fun getStores(accountId: String): Flow<StoreInfo?>
}
