package com.dranero.android.beesdatasource.datasource.accountselection.repository

import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionConfigs
import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionEndpoints
import com.dranero.android.beesdatasource.datasource.common.FirebaseRemoteConfigRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

/**
 * The accounts a user picks from, with the account-selection remote config.
 */
interface AccountSelectionRepository : FirebaseRemoteConfigRepository<AccountSelectionConfigs, AccountSelectionEndpoints> {

    /** The user's accounts with their stores, sorted by display name in the app's language. */
    suspend fun getAccounts(userId: String): List<MultiContractAccount>
}
