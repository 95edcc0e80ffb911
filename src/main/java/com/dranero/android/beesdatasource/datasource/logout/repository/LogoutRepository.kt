/*
 * Declares one suspending operation that clears locally stored data, implemented by
 * LogoutRepositoryImpl.
 */
package com.dranero.android.beesdatasource.datasource.logout.repository

interface LogoutRepository {
    suspend fun cleanDataBase()
}
