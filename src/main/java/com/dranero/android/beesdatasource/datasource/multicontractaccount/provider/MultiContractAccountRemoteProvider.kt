package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount

interface MultiContractAccountRemoteProvider {
    /** The accounts the user may buy for, with the fields of the configured projection. */
    suspend fun getAccountsByProjection(userId: String): List<MultiContractAccount>

    /** One account in full; null when the service knows no such account. */
    suspend fun getAccountDetails(accountId: String): MultiContractAccount?
}
