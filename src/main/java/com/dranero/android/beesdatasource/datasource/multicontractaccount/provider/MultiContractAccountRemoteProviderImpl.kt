/*
 * Fetches multi-contract accounts over HTTP: a list for a user, limited to the configured
 * projection fields, and one account by id. The endpoint and headers are rebuilt on each call, so
 * remote-config or configuration changes apply from the next request.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.datasource.accountselection.providers.AccountSelectionFirebaseRemoteConfigProvider
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import retrofit2.HttpException

/**
 * Calls the account service at the accounts endpoint of the account-selection remote config, with
 * the country of the app's configuration as the `country` header.
 */
class MultiContractAccountRemoteProviderImpl(
    private val service: MultiContractAccountService,
    private val beesConfigurationRepository: BeesConfigurationRepository,
    private val accountSelectionFirebaseRemoteConfigProvider: AccountSelectionFirebaseRemoteConfigProvider
) : MultiContractAccountRemoteProvider {

    /**
     * trimEnd removes every trailing slash, so the id is joined with exactly one; e.g.
     * "v1/accounts//" becomes "v1/accounts" and the details URL is "v1/accounts/42".
     */
    private val endpoint: String
        get() = accountSelectionFirebaseRemoteConfigProvider.getEndpoints().accounts.trimEnd('/')

    /**
     * With no facade country the map is empty and no country header is sent.
     */
    private fun headers(): Map<String, String> =
        beesConfigurationRepository.getFacadeCountry()?.let { mapOf(COUNTRY to it) }.orEmpty()

    /**
     * A null projection list stays null, which Retrofit leaves out of the query; ["id", "name"] is
     * sent as projection=id,name.
     */
    override suspend fun getAccountsByProjection(userId: String): List<MultiContractAccount> =
        service.getAccountsByProjection(
            endpoint,
            userId,
            accountSelectionFirebaseRemoteConfigProvider.getConfigs().projection?.joinToString(","),
            headers()
        )

    override suspend fun getAccountDetails(accountId: String): MultiContractAccount? = try {
        service.getAccountDetails("$endpoint/$accountId", headers())
    } catch (error: HttpException) {
        // Only a 404 becomes null; any other HTTP error is rethrown, and non-HTTP failures are not
        // caught here.
        if (error.code() == HTTP_NOT_FOUND) null else throw error
    }

    private companion object {
        const val COUNTRY = "country"
        const val HTTP_NOT_FOUND = 404
    }
}
