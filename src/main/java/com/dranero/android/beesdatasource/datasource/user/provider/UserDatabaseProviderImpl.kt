/*
 * Stores the signed-in user as a single row through the Room user DAO, converting with
 * UserEntityMapper in both directions. Reads take the first row, so callers see one user or null.
 * Writes replace the whole table, so adding a user also signs out whoever was stored before.
 */
package com.dranero.android.beesdatasource.datasource.user.provider

import androidx.room.withTransaction
import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.user.mapper.UserEntityMapper
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Keeps one user row: adding a user replaces whoever was signed in before.
 */
class UserDatabaseProviderImpl(private val database: AppDatabase) : UserDatabaseProvider {

    /**
     * Room re-emits the row list whenever the table is written. The first row is mapped, or null
     * when the table is empty. distinctUntilChanged then drops any mapped User that equals the
     * previous one.
     */
    override fun observeCurrentUser(): Flow<User?> = database.userDao().observeAll()
        .map { users -> users.firstOrNull()?.let(UserEntityMapper::toModel) }
        .distinctUntilChanged()

    /**
     * One-shot read of the same first row that observeCurrentUser maps; it gives null when no user
     * is stored.
     */
    override suspend fun getCurrentUser(): User? =
        database.userDao().getAll().firstOrNull()?.let(UserEntityMapper::toModel)

    override suspend fun addUser(user: User) {
        // Both steps run in one transaction, so if the insert fails the delete is rolled back and
        // the old row is kept.
        database.withTransaction {
            // The table is cleared first so that a user with a different userID does not end up as
            // a second row beside the old one.
            database.userDao().deleteAll()
            database.userDao().insert(UserEntityMapper.toEntity(user))
        }
    }

    override suspend fun removeUsers() {
        // This is a single delete with no transaction. After it, both reads give null.
        database.userDao().deleteAll()
    }
}
