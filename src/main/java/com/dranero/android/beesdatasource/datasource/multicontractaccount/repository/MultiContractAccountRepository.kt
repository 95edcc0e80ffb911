/*
 * Declares a repository for multi-contract accounts that also serves typed remote configs and
 * endpoints through FirebaseRemoteConfigRepository. It exposes the selected account as an
 * observable LiveData with a separate setter. Suspend methods add, read, update and remove
 * accounts one at a time or as lists. One method lists accounts for a user id, and another returns
 * a Flow for a single account by id.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.repository

import androidx.lifecycle.LiveData
import com.dranero.android.beesdatasource.datasource.common.FirebaseRemoteConfigRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountConfigs
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountEndpoints
import kotlinx.coroutines.flow.Flow

interface MultiContractAccountRepository :  FirebaseRemoteConfigRepository<MultiContractAccountConfigs, MultiContractAccountEndpoints>  {

    /**
     * Holds null until setMultiContractAccount is first called. It is kept apart from the stored
     * list that addAccounts and getAccounts work on.
     */
    val multiContractAccount: LiveData<MultiContractAccount?>

    fun setMultiContractAccount(multiContractAccount: MultiContractAccount)

    suspend fun addAccounts(accounts: List<MultiContractAccount>)

    suspend fun getAccounts(): List<MultiContractAccount>

    suspend fun addAccount(account: MultiContractAccount)

    suspend fun getRemoteAccounts(userId: String): List<MultiContractAccount>

    /**
     * Returns a Flow that may emit null when the account cannot be found. A null nickname is
     * allowed and stands for an empty nickname.
     */
    fun getAccount(accountId: String, nickname: String?): Flow<MultiContractAccount?>

    suspend fun updateAccount(account: MultiContractAccount)

    suspend fun updateAccounts(accounts: List<MultiContractAccount>)

    suspend fun removeAccount(account: MultiContractAccount)

    suspend fun removeAccounts()
}
