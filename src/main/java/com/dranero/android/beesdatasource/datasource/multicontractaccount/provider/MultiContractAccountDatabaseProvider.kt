/*
 * Declares the calls that save, read, update and delete multi-contract accounts in the app
 * database. Every one suspends except getAccount, which returns a Flow that callers collect to get
 * the stored account or null.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import kotlinx.coroutines.flow.Flow

/**
 * The multi-contract accounts kept in the app database.
 */
interface MultiContractAccountDatabaseProvider {
    suspend fun addAccounts(accounts: List<MultiContractAccount>)
    suspend fun getAccounts(): List<MultiContractAccount>
    suspend fun addAccount(account: MultiContractAccount)
    fun getAccount(accountId: String): Flow<MultiContractAccount?>
    suspend fun updateAccount(account: MultiContractAccount)
    suspend fun updateAccounts(accounts: List<MultiContractAccount>)
    suspend fun removeAccount(account: MultiContractAccount)
    suspend fun removeAccounts()
}
