/*
 * Device-side account provider. It reads every row through the account DAO and maps each one to
 * Account with UserEntityMapper, and removal clears all rows through the same DAO.
 */
package com.dranero.android.beesdatasource.datasource.account.provider

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.user.mapper.UserEntityMapper

class AccountDatabaseProviderImpl(private val database: AppDatabase) : AccountDatabaseProvider {
    override suspend fun getAccounts(): List<Account> = database.accountDao().getAll().map(UserEntityMapper::toModel)

    override suspend fun removeAccounts() = database.accountDao().deleteAll()
}
