/*
 * Contract lookups for one account, either with every field or with only the named ones; vendor
 * ids and projection are comma-separated strings.
 */
package com.dranero.android.beesdatasource.datasource.contract.repository

import com.dranero.android.beesdatasource.datasource.contract.models.Contract

interface ContractRepository {
    suspend fun getContractsByVendorId(accountId: String, vendorId: String): List<Contract>

    suspend fun getContractsByVendorIdWithProjection(accountId: String, vendorIds: String, projection: String): List<Contract>
}
