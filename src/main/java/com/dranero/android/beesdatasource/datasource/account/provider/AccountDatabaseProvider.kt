package com.dranero.android.beesdatasource.datasource.account.provider

/**
 * The accounts kept on the device (Room, table account).
 */
interface AccountDatabaseProvider {
    suspend fun removeAccounts()
}
