package com.dranero.android.beesdatasource.datasource.store.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo

interface StoreRemoteProvider {
    /** The account's stores, its default one and the current one; null when the service has none. */
    suspend fun getStores(accountId: String): StoreInfo?
}
