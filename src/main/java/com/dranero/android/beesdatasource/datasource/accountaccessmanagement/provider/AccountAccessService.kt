package com.dranero.android.beesdatasource.datasource.accountaccessmanagement.provider

import com.dranero.android.beesdatasource.datasource.accountaccessmanagement.model.AuthorizationInfoModel
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The access service; the call takes its full URL, built from the remote-config endpoint.
 */
interface AccountAccessService {
    @GET
    suspend fun getAuthorization(
        @Url endpoint: String,
        @Query("userId") userId: String,
        @Query("accountId") accountId: String
    ): AuthorizationInfoModel
}
