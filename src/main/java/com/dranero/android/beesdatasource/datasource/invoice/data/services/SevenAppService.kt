/*
 * Retrofit declaration for the external-app lookup, called with the endpoint and the account id.
 */
package com.dranero.android.beesdatasource.datasource.invoice.data.services

import com.dranero.android.beesdatasource.datasource.invoice.data.dto.SevenAppDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SevenAppService {
    /**
     * The URL comes from remote config at call time, and accountId is sent as a query parameter.
     */
    @GET
    suspend fun getSevenApp(@Url url: String, @Query("accountId") accountId: String): SevenAppDTO
}
