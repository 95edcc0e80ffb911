/*
 * Sorts the current user's accounts, matched by shared tax id, into ABI POC accounts and
 * partner-store accounts, and tracks a selected account for the POC flag. The list methods read
 * the current account once from userRepository, then filter accountRepository's accounts; the
 * first-valid methods take the head of those lists. isAbiPoc follows whatever updateCurrentAccount
 * last emitted into accountState.
 */
package com.dranero.android.shopexcommons.partnerstore

import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.beesdatasource.datasource.account.repository.AccountRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class PartnerStoreUseCase constructor(
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Holds null until updateCurrentAccount runs; a state flow drops equal values, so emitting an
     * equal account again does not notify collectors.
     */
    private val accountState = MutableStateFlow<Account?>(null)

    suspend fun getAbiAccounts(): List<Account>? = userRepository.getCurrentAccount().firstOrNull()?.let { account ->
        accountRepository.getAccounts().let {
            // An empty repository gives null rather than an empty list, the same result as having
            // no current account.
            if (it.isEmpty()) {
                null
            } else {
                it.filter { eachAccount ->
                    eachAccount.taxId == account.taxId && eachAccount.isAbiPoc
                }
            }
        }
    }

    suspend fun getFirstValidAbiAccount(): Account? {
        return getAbiAccounts()?.firstOrNull()
    }

    suspend fun getFirstValidPartnerStoreAccount(): Account? {
        return getPartnerStore()?.firstOrNull()
    }

    suspend fun getPartnerStore(): List<Account>? = userRepository.getCurrentAccount().firstOrNull()?.let { account ->
        accountRepository.getAccounts().let {
            if (it.isEmpty()) {
                null
            } else {
                // Same tax id match as getAbiAccounts with the POC flag inverted, so the two lists
                // never share an account.
                it.filter { eachAccount ->
                    eachAccount.taxId == account.taxId && !eachAccount.isAbiPoc
                }
            }
        }
    }

    // With no account set yet, the flow reports true.
    fun isAbiPoc(): Flow<Boolean> = accountState.map {
        it?.isAbiPoc ?: true
    }


    /**
     * A null partner store name, vendor or current account yields false; the match ignores case,
     * so "brf" counts as BRF.
     */
    suspend fun isPartnerStoreByName(partnerStoreName: PartnerStoreName): Boolean =
        userRepository.getCurrentAccount().firstOrNull()?.run {
            vendor?.vendorParticipation?.partnerStore.equals(
                partnerStoreName.partnerName,
                ignoreCase = true
            )
        } ?: false

    enum class PartnerStoreName(val partnerName: String) {
        BRF("BRF")
    }

    suspend fun updateCurrentAccount(account: Account) {
        accountState.emit(account)
    }

    companion object {
        /** The most partner stores the home lays out (rows of three or four, up to ten). */
        const val DEFAULT_LIMIT = 10
    }
}
