/*
 * Derives every flow from the provider's observed user by mapping out one part of it. The suspend
 * reads fetch the user once. Wherever both accounts exist, the multi-contract account wins over
 * the plain one. setCurrentStore writes the whole user back through addUser, so every flow here
 * emits again with the new store.
 */
package com.dranero.android.beesdatasource.datasource.user.repository

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Reads the signed-in user and their current accounts from the app database.
 */
class UserRepositoryImpl(
    private val userDatabaseProvider: UserDatabaseProvider
) : UserRepository, IdentitySegmentInterface {

    override fun getCurrentUser(): Flow<User?> = userDatabaseProvider.observeCurrentUser()

    /**
     * No distinct filter follows the map, so a change to any other user field emits the same
     * account again. The same holds for the other mapped flows.
     */
    override fun getCurrentAccount(): Flow<Account?> = getCurrentUser().map { it?.currentAccount }

    override fun getCurrentMultiContractAccount(): Flow<MultiContractAccount?> =
        getCurrentUser().map { it?.currentMultiContractAccount }

    /**
     * Example: a multi-contract account with id "A" and display name null, plus a plain account
     * with id "B" named "Shop", gives accountId "A" and accountName "Shop". If neither name is
     * set, the name is "".
     */
    override fun getUnifiedAccountInfo(): Flow<UnifiedAccountInfo?> = getCurrentUser().map { user ->
        val multiContractAccount = user?.currentMultiContractAccount
        val account = user?.currentAccount
        // With no id on either account, the whole value is null rather than a partly filled one.
        val accountId = multiContractAccount?.accountId ?: account?.accountId ?: return@map null
        // Two or more accountIds set hasMultipleAccounts; null ids count as zero. With no store
        // info, isABIStore is true.
        UnifiedAccountInfo(
            accountId = accountId,
            accountName = multiContractAccount?.displayName ?: account?.name.orEmpty(),
            storeInfo = multiContractAccount?.storeInfo,
            hasMultipleAccounts = user?.accountIds.orEmpty().size > 1,
            isABIStore = multiContractAccount?.storeInfo?.isAbiStore() ?: true
        )
    }

    /**
     * This flow gives null when there is no store info, where getUnifiedAccountInfo gives true in
     * that case.
     */
    override fun isAbiStore(): Flow<Boolean?> =
        getCurrentMultiContractAccount().map { it?.storeInfo?.isAbiStore() }

    override suspend fun getCurrentAccountId(): String? = userDatabaseProvider.getCurrentUser()?.let {
        it.currentMultiContractAccount?.accountId ?: it.currentAccount?.accountId
    }

    /**
     * The vendor comes from the current store of the multi-contract account, else from the plain
     * account. It is null when neither has one.
     */
    override suspend fun getCurrentVendorId(): String? = userDatabaseProvider.getCurrentUser()?.let {
        it.currentMultiContractAccount?.storeInfo?.currentStore?.vendorId ?: it.currentAccount?.vendorId
    }

    /**
     * Makes the store with this id (one of the account's stores) the current one; an unknown id
     * changes nothing.
     */
    override suspend fun setCurrentStore(storeId: String) {
        // Each of these early returns leaves the stored user untouched: no user, no multi-contract
        // account, no store info, or no store with this id.
        val user = userDatabaseProvider.getCurrentUser() ?: return
        val account = user.currentMultiContractAccount ?: return
        val storeInfo = account.storeInfo ?: return
        // The first store whose id matches is used; a null store list counts as no match.
        val store = storeInfo.storeList?.firstOrNull { it.id == storeId } ?: return
        // Only currentStore changes. addUser deletes and reinserts the whole row, so every other
        // field is written back as it was read.
        userDatabaseProvider.addUser(
            user.copy(currentMultiContractAccount = account.copy(storeInfo = storeInfo.copy(currentStore = store)))
        )
    }
}
