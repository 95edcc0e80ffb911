package com.dranero.android.beesdatasource.datasource.contract.providers

import com.dranero.android.beesdatasource.datasource.contract.models.Contract

interface ContractRemoteProvider {
    /**
     * The account's contracts with the vendors of [vendorIds] (comma-separated), with the fields of
     * [projection] (comma-separated; all fields when null).
     */
    suspend fun getContracts(accountId: String, vendorIds: String, projection: String?): List<Contract>
}
