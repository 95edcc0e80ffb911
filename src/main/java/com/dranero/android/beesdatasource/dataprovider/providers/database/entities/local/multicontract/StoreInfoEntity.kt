/*
 * The current, default and listed stores of an account, stored together as one JSON value.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.entities.local.multicontract

data class StoreInfoEntity(
    val currentStore: StoreEntity?,
    val defaultStore: StoreEntity?,
    val storeList: List<StoreEntity>?
)
