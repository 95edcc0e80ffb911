/*
 * A Retrofit interface whose suspending GET calls take the full URL through @Url, query values
 * through @Query and extra headers as a map, and return parsed account models.
 */
package com.dranero.android.beesdatasource.datasource.multicontractaccount.provider

import com.dranero.android.beesdatasource.datasource.multicontractaccount.model.MultiContractAccount
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The account service; each call takes its full URL, built from the remote-config endpoint.
 */
interface MultiContractAccountService {

    /**
     * A null projection is omitted from the query string.
     */
    @GET
    suspend fun getAccountsByProjection(
        @Url endpoint: String,
        @Query("userId") userId: String,
        @Query("projection") projection: String?,
        @HeaderMap headers: Map<String, String>
    ): List<MultiContractAccount>

    @GET
    suspend fun getAccountDetails(@Url endpoint: String, @HeaderMap headers: Map<String, String>): MultiContractAccount?
}
