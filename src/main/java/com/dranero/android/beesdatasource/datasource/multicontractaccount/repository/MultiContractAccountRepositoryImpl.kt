/*
 * Stores, reads and removes accounts through the database provider, fetches lists and details
 * through the remote providers, and reads configs and endpoints from the multi-contract Firebase
 * config provider. getAccount builds one account from its details, its stores and, when the access
 * flag is on, its authorization. It saves the account through updateAccount and then emits it.
 * getAuthorizationInfo and isScopeAvailable look up the current user's selected account id in the
 * database, so they only succeed after that account has been stored, for example by getAccount.
 * The selected account held in LiveData is never written to the database here.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessManagementFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider.AccountAccessRemoteProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountConfigs
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.firebaseconfig.MultiContractAccountEndpoints
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountDatabaseProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountRemoteProvider
import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProvider
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.network.authorizationinfo.AuthorizationInfo
import com.dranero.android.sdk.network.authorizationinfo.AuthorizationInfoInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import java.util.Locale

class MultiContractAccountRepositoryImpl(
    private val remoteProvider: MultiContractAccountRemoteProvider,
    private val multiContractDatabaseProvider: MultiContractAccountDatabaseProvider,
    private val userDatabaseProvider: UserDatabaseProvider,
    private val multiContractAccountFirebaseRemoteConfigProvider: MultiContractAccountFirebaseRemoteConfigProvider,
    private val storeProvider: StoreRemoteProvider,
    private val accountAccessRemoteProvider: AccountAccessRemoteProvider,
    private val accountAccessFirebaseProvider: AccountAccessManagementFirebaseRemoteConfigProvider
) : MultiContractAccountRepository, AuthorizationInfoInterface {

    /**
     * Starts as null, so observers see null until setMultiContractAccount runs.
     */
    private val _mcAccount = MutableLiveData<MultiContractAccount?>(null)

    /**
     * Observers are not notified again when the new value equals the previous one, so setting an
     * equal account twice gives one update.
     */
    override val multiContractAccount: LiveData<MultiContractAccount?> = _mcAccount.distinctUntilChanged()

    override fun setMultiContractAccount(multiContractAccount: MultiContractAccount) {
        // This assigns value directly rather than posting it, so under LiveData rules the call
        // must happen on the main thread.
        _mcAccount.value = multiContractAccount
    }

    override suspend fun addAccounts(accounts: List<MultiContractAccount>) {
        multiContractDatabaseProvider.addAccounts(accounts)
    }

    override suspend fun getAccounts(): List<MultiContractAccount> {
        return multiContractDatabaseProvider.getAccounts()
    }

    override suspend fun addAccount(account: MultiContractAccount) {
        multiContractDatabaseProvider.addAccount(account)
    }

    override suspend fun getRemoteAccounts(userId: String): List<MultiContractAccount> {
        // The remote result is returned without being saved to the database.
        return remoteProvider.getAccountsByProjection(userId)
    }

    /**
     * Returns null if there is no current user, no selected account id, no stored account with
     * that id, or no authorization model. Only the first emission of the database flow is read.
     */
    override suspend fun getAuthorizationInfo(): AuthorizationInfo? {
        return userDatabaseProvider.getCurrentUser()?.currentMultiContractAccount?.accountId?.let {
            multiContractDatabaseProvider.getAccount(it).first()
        }?.authorizationInfoModel?.toAuthorizationInfo()
    }

    /**
     * Scopes are compared in uppercase with Locale.ROOT, so "abc" matches a stored "ABC". Any null
     * along the chain, including a null scope list, gives false.
     */
    override suspend fun isScopeAvailable(scope: String): Boolean {
        return userDatabaseProvider.getCurrentUser()?.currentMultiContractAccount?.accountId?.let {
            multiContractDatabaseProvider.getAccount(it).first()
        }?.authorizationInfoModel?.scope?.any { it.uppercase(Locale.ROOT) == scope.uppercase(Locale.ROOT) } ?: false
    }

    /**
     * The flow is cold, so every collection repeats the remote calls and the database write. Each
     * collection emits exactly one value.
     */
    override fun getAccount(accountId: String, nickname: String?): Flow<MultiContractAccount?> {
        return flow {
            // All four lookups run before the null check, so the stores and the flag are still
            // fetched when the details come back null.
            val accountAccessActive = accountAccessFirebaseProvider.isEnabled()
            val mcAccount = remoteProvider.getAccountDetails(accountId)
            val storeInfoModel = storeProvider.getStores(accountId)
            val user = userDatabaseProvider.getCurrentUser()
            val uid = user?.userID.orEmpty()

            // Missing details end the flow without saving anything.
            if (mcAccount == null) {
                emit(null)
                return@flow
            }
            mcAccount.storeInfo = storeInfoModel

            // A null nickname overwrites any remote nickname with an empty string.
            if (nickname != null) {
                mcAccount.nickname = nickname
            } else {
                mcAccount.nickname = ""
            }

            // With the flag off, authorizationInfoModel keeps whatever the remote details carried.
            // With the flag on, uid is empty when there is no current user.
            if (!accountAccessActive) {
                updateAccount(mcAccount)
                emit(mcAccount)
            } else {
                val authorization = accountAccessRemoteProvider.getAuthorization(uid, accountId)
                mcAccount.authorizationInfoModel = authorization
                updateAccount(mcAccount)
                emit(mcAccount)
            }
        }
    }

    /**
     * getAccount saves through this method, so changing it also changes what getAuthorizationInfo
     * and isScopeAvailable later read.
     */
    override suspend fun updateAccount(account: MultiContractAccount) {
        multiContractDatabaseProvider.updateAccount(account)
    }

    override suspend fun updateAccounts(accounts: List<MultiContractAccount>) {
        multiContractDatabaseProvider.updateAccounts(accounts)
    }

    override suspend fun removeAccount(account: MultiContractAccount) {
        multiContractDatabaseProvider.removeAccount(account)
    }

    /**
     * Clears only the stored accounts and leaves _mcAccount unchanged.
     */
    override suspend fun removeAccounts() {
        multiContractDatabaseProvider.removeAccounts()
    }

    /**
     * Configs and endpoints both come from the multi-contract provider. The access-management
     * provider is only used for isEnabled in getAccount.
     */
    override fun getConfigs(): MultiContractAccountConfigs =
        multiContractAccountFirebaseRemoteConfigProvider.getConfigs()

    override fun getEndpoints(): MultiContractAccountEndpoints =
        multiContractAccountFirebaseRemoteConfigProvider.getEndpoints()
}
