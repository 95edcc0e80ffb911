package com.dranero.android.beesdatasource.datasource.contract.providers

import com.dranero.android.beesdatasource.datasource.contract.models.Contract
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The contracts of an account; the call takes its full URL, built from the remote-config endpoint.
 */
interface ContractService {
    @GET
    suspend fun getContracts(
        @Url endpoint: String,
        @Query("vendorIds") vendorIds: String,
        @Query("projection") projection: String?,
        @HeaderMap headers: Map<String, String>
    ): List<Contract>
}
