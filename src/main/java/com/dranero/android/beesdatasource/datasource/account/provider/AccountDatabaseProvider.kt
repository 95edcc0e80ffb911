package com.dranero.android.beesdatasource.datasource.account.provider

import com.dranero.android.beesdatasource.datasource.account.model.Account

/**
 * The accounts kept on the device (Room, table account).
 */
interface AccountDatabaseProvider {
    suspend fun getAccounts(): List<Account>
    suspend fun removeAccounts()
}
