package com.dranero.android.beesdatasource.datasource.store.provider

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.StoreInfo
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountFirebaseRemoteConfigProvider
import retrofit2.HttpException

/**
 * Reads `{accounts}/{accountId}/stores` of the multi-contract remote config, with the country of the
 * app's configuration as the `country` header. An account the service does not know has no stores.
 */
class StoreRemoteProviderImpl(
    private val service: StoreService,
    private val multiContractAccountFirebaseRemoteConfigProvider: MultiContractAccountFirebaseRemoteConfigProvider,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : StoreRemoteProvider {

    override suspend fun getStores(accountId: String): StoreInfo? {
        val endpoint = multiContractAccountFirebaseRemoteConfigProvider.getEndpoints().accounts.trimEnd('/')
        val headers = beesConfigurationRepository.getFacadeCountry()?.let { mapOf("country" to it) }.orEmpty()
        return try {
            service.getStores("$endpoint/$accountId/stores", headers)
        } catch (error: HttpException) {
            if (error.code() == 404) null else throw error
        }
    }
}
