/*
 * Builds the contracts request from two values read on every call, the accounts base address from
 * remote config and the country from the app's configuration, and hands them to the Retrofit
 * service.
 */
package com.dranero.android.beesdatasource.datasource.contract.providers

import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.multicontractaccount.provider.MultiContractAccountFirebaseRemoteConfigProvider

/**
 * Reads `{accounts}/{accountId}/contracts` of the multi-contract remote config, with the country of
 * the app's configuration as the `country` header.
 */
class ContractRemoteProviderImpl(
    private val service: ContractService,
    private val multiContractAccountFirebaseRemoteConfigProvider: MultiContractAccountFirebaseRemoteConfigProvider,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : ContractRemoteProvider {

    override suspend fun getContracts(accountId: String, vendorIds: String, projection: String?): List<Contract> {
        val endpoint = multiContractAccountFirebaseRemoteConfigProvider.getEndpoints().accounts.trimEnd('/')
        // Without a country the map is empty, so no header is sent at all.
        val headers = beesConfigurationRepository.getFacadeCountry()?.let { mapOf("country" to it) }.orEmpty()
        // Retrofit leaves a null projection out of the query string.
        return service.getContracts("$endpoint/$accountId/contracts", vendorIds, projection, headers)
    }
}
