/*
 * Builds the account-selection list. It fetches the user's accounts by projection and fills in any
 * missing store info from the store provider. It then sorts the accounts by display name with a
 * locale-aware collator. Configs and endpoints are passed through from the account-selection
 * remote-config provider.
 */
package com.dranero.android.beesdatasource.datasource.accountselection.repository

import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionConfigs
import com.dranero.android.beesdatasource.datasource.accountselection.model.AccountSelectionEndpoints
import com.dranero.android.beesdatasource.datasource.accountselection.providers.AccountSelectionFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountRemoteProvider
import com.dranero.android.beesdatasource.datasource.store.provider.StoreRemoteProvider
import java.text.Collator

class AccountSelectionRepositoryImpl(
    private val accountRemoteDataSource: StoreRemoteProvider,
    private val accountSelectionFirebaseRemoteConfigProvider: AccountSelectionFirebaseRemoteConfigProvider,
    private val configurationDataSource: BeesConfigurationRepository,
    private val multiContractAccountRemoteProvider: MultiContractAccountRemoteProvider
) : AccountSelectionRepository {

    override suspend fun getAccounts(userId: String): List<MultiContractAccount> {
        // Collator follows the app locale's rules rather than raw character codes, so "Ábaco"
        // sorts beside "Abaco" instead of after "Zeta".
        val collator = Collator.getInstance(configurationDataSource.getLocale())
        // onEach sets storeInfo on the fetched objects in place. getStores is called once, in
        // sequence, for each account whose storeInfo is null. sortedWith is stable, so equal names
        // keep their fetch order.
        return multiContractAccountRemoteProvider.getAccountsByProjection(userId)
            .onEach { account -> account.storeInfo = account.storeInfo ?: accountRemoteDataSource.getStores(account.accountId) }
            .sortedWith { first, second -> collator.compare(first.displayName, second.displayName) }
    }

    override fun getConfigs(): AccountSelectionConfigs = accountSelectionFirebaseRemoteConfigProvider.getConfigs()

    override fun getEndpoints(): AccountSelectionEndpoints = accountSelectionFirebaseRemoteConfigProvider.getEndpoints()
}
