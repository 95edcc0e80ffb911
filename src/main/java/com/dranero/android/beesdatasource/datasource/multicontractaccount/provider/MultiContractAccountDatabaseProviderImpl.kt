/*
 * Backs the account store with the app database's multi-contract account DAO, converting each
 * MultiContractAccount to and from its entity with UserEntityMapper on the way in and on the way
 * out. Every call fetches the DAO through the dao getter, and apart from getAccount's flow wrapper
 * none adds logic beyond mapping.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.dataprovider.providers.database.database.AppDatabase
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.mapper.UserEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MultiContractAccountDatabaseProviderImpl(private val database: AppDatabase) : MultiContractAccountDatabaseProvider {

    /**
     * A getter, not a field, so database.multiContractAccountDao() is called again on each use.
     */
    private val dao get() = database.multiContractAccountDao()

    override suspend fun addAccounts(accounts: List<MultiContractAccount>) =
        dao.insertList(accounts.map(UserEntityMapper::toEntity))

    override suspend fun getAccounts(): List<MultiContractAccount> = dao.getAll().map(UserEntityMapper::toModel)

    override suspend fun addAccount(account: MultiContractAccount) = dao.insert(UserEntityMapper.toEntity(account))

    /** Emits the stored account once (null when none has this id). */
    override fun getAccount(accountId: String): Flow<MultiContractAccount?> = flow {
        // The lookup runs inside the flow builder, so it happens on each collection, not when
        // getAccount is called.
        emit(dao.findByAccountId(accountId)?.let(UserEntityMapper::toModel))
    }

    /** Stores the account, adding it when it is not stored yet. */
    override suspend fun updateAccount(account: MultiContractAccount) = dao.insert(UserEntityMapper.toEntity(account))

    /**
     * Unlike updateAccount, which inserts, this goes through the DAO's updateList.
     */
    override suspend fun updateAccounts(accounts: List<MultiContractAccount>) =
        dao.updateList(accounts.map(UserEntityMapper::toEntity))

    override suspend fun removeAccount(account: MultiContractAccount) = dao.delete(UserEntityMapper.toEntity(account))

    override suspend fun removeAccounts() = dao.deleteAll()
}
