package com.dranero.android.beesdatasource.datasource.account.provider

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase

class AccountDatabaseProviderImpl(private val database: AppDatabase) : AccountDatabaseProvider {
    override suspend fun removeAccounts() = database.accountDao().deleteAll()
}
