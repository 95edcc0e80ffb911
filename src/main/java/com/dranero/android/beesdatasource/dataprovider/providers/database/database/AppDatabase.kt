/*
 * Declares the Room schema. Room generates the implementation of this abstract class and of each
 * DAO getter. The schema has seven entity tables, version 20, and six DAO getters. CartComboEntity
 * has a table but no getter of its own here. With exportSchema off, no schema file is written, so
 * changing any entity also means raising the version and giving Room a migration path where the
 * database is built.
 */
package com.dranero.android.beesdatasource.dataprovider.providers.database.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.AccountDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartEmptiesItemDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.CartItemDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.MultiContractAccountDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.SearchHistoryDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.dao.UserDao
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.AccountEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartComboEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartEmptiesItemEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.CartItem
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.MultiContractAccountEntity
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.SearchHistory
import com.dranero.android.beesdatasource.dataprovider.providers.database.entities.UserEntity

/**
 * The app's local store: the signed-in user and accounts, cart lines, empties and search history.
 */
@Database(
    entities = [
        AccountEntity::class,
        UserEntity::class,
        CartItem::class,
        CartComboEntity::class,
        CartEmptiesItemEntity::class,
        SearchHistory::class,
        MultiContractAccountEntity::class
    ],
    version = 20,
    exportSchema = false
)
/**
 * The converters apply to every entity and DAO in this database, for field types Room cannot store
 * directly.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter hands back Room's generated implementation of that DAO.
     */
    abstract fun accountDao(): AccountDao
    abstract fun userDao(): UserDao
    abstract fun cartItemDao(): CartItemDao
    abstract fun cartEmptiesItemDao(): CartEmptiesItemDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun multiContractAccountDao(): MultiContractAccountDao

    companion object {
        /**
         * Shared constant for the database name, in the companion so callers can reach it without
         * an instance.
         */
        const val DATABASE_NAME = "bees_database"
    }
}
