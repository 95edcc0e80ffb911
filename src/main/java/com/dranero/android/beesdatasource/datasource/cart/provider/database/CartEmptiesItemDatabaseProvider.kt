package com.dranero.android.beesdatasource.datasource.cart.provider.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity

/**
 * The cart's empties (returnable containers) kept in the app database.
 */
interface CartEmptiesItemDatabaseProvider {
    suspend fun fetch(): List<CartEmptiesItemEntity>
    suspend fun removeAll()
}
