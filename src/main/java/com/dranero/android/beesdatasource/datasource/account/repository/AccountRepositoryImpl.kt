/*
 * Passes account reads straight to the device database provider, with no cache and no remote call,
 * so the result is whatever Room holds at that moment.
 */
package com.dranero.android.beesdatasource.datasource.account.repository

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.provider.AccountDatabaseProvider

/**
 * Reads the accounts kept on the device.
 */
class AccountRepositoryImpl(
    private val accountDatabaseProvider: AccountDatabaseProvider
) : AccountRepository {
    override suspend fun getAccounts(): List<Account> = accountDatabaseProvider.getAccounts()
}
