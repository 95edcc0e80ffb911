/*
 * Passes straight through to ContractRemoteProvider; the two methods differ only in the projection
 * they send.
 */
package com.dranero.android.beesdatasource.datasource.contract.repository

import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import com.dranero.android.beesdatasource.datasource.contract.providers.ContractRemoteProvider

class ContractRepositoryImpl(private val contractRemoteProvider: ContractRemoteProvider) : ContractRepository {

    /**
     * A null projection asks for all fields, and vendorId goes out as the vendorIds query as
     * given.
     */
    override suspend fun getContractsByVendorId(accountId: String, vendorId: String): List<Contract> =
        contractRemoteProvider.getContracts(accountId, vendorId, null)

    override suspend fun getContractsByVendorIdWithProjection(
        accountId: String,
        vendorIds: String,
        projection: String
    ): List<Contract> = contractRemoteProvider.getContracts(accountId, vendorIds, projection)
}
