/*
 * The contract for the signed-in user and the account they shop for. It offers flows that follow
 * the stored user, suspend one-shot reads of the stored user, and one write that changes the
 * current store.
 */
package com.dranero.android.beesdatasource.datasource.user.repository

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.user.model.UnifiedAccountInfo
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user and the account they shop for now; each flow emits again when either changes.
 */
interface UserRepository {
    /**
     * Emits null while no user is stored.
     */
    fun getCurrentUser(): Flow<User?>
    fun getCurrentAccount(): Flow<Account?>
    fun getCurrentMultiContractAccount(): Flow<MultiContractAccount?>
    /**
     * Combines the plain and the multi-contract account into one value. In the implementation,
     * null means neither account has an id.
     */
    fun getUnifiedAccountInfo(): Flow<UnifiedAccountInfo?>
    fun isAbiStore(): Flow<Boolean?>
    /**
     * Unlike the flows above, each suspend read queries the stored user once and returns.
     */
    suspend fun getCurrentAccountId(): String?
    suspend fun getCurrentVendorId(): String?
    suspend fun setCurrentStore(storeId: String)
}
