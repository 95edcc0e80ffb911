package com.dranero.android.orderhistory.network

import com.dranero.android.orderhistory.models.api.CancellationRequest
import com.dranero.android.orderhistory.models.api.ReasonsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The order service's cancellation: the reasons an account may give (`endpointCancellationReasons`
 * of the order remote configuration) and a cancellation request (`endpointCancellationPost`).
 */
interface CancellationService {
    @GET
    suspend fun getCancellationReasons(
        @Header("country") country: String,
        @Url endpointCancellationReasons: String,
        @Query("accountId") accountId: String
    ): ReasonsResponse

    @POST
    suspend fun postCancellation(
        @Header("country") country: String,
        @Url endpointCancellationPost: String,
        @Body request: CancellationRequest
    ): Response<Unit>
}
