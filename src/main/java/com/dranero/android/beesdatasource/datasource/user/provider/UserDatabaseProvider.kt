package com.dranero.android.beesdatasource.datasource.user.provider

import com.dranero.android.beesdatasource.datasource.user.model.database.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user kept in the app database (one row).
 */
interface UserDatabaseProvider {
    fun observeCurrentUser(): Flow<User?>
    suspend fun getCurrentUser(): User?
    suspend fun addUser(user: User)
    suspend fun removeUsers()
}
