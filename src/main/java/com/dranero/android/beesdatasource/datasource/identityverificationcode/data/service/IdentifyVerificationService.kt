package com.dranero.android.beesdatasource.datasource.identityverificationcode.data.service

import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.dto.IdentifyVerificationCodeDto
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The identity service; the call takes its full URL, built from the remote-config endpoint.
 */
interface IdentifyVerificationService {
    @POST
    suspend fun getVerificationCode(@Url endpoint: String, @Query("userId") userId: String): IdentifyVerificationCodeDto
}
