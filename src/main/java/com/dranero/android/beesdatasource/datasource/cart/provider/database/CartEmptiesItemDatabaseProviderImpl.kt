/*
 * Reads and clears the stored empties by handing each call straight to the app database's empties
 * DAO, with no mapping or filtering.
 */
package com.dranero.android.beesdatasource.datasource.cart.provider.database

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity

class CartEmptiesItemDatabaseProviderImpl(private val database: AppDatabase) : CartEmptiesItemDatabaseProvider {

    override suspend fun fetch(): List<CartEmptiesItemEntity> = database.cartEmptiesItemDao().selectAll()

    override suspend fun removeAll() = database.cartEmptiesItemDao().deleteAll()
}
