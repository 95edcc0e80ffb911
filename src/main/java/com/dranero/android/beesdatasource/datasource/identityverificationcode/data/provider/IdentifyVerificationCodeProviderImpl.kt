/*
 * Fetches a user's one-time verification code. It reads the endpoint from remote config, posts to
 * it with the user id, and maps the response into the domain model. Errors from the service are
 * not caught here, so they reach the caller.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.data.provider

import com.dranero.android.beesdatasource.datasource.identityverificationcode.data.service.IdentifyVerificationService
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.mapper.IdentifyVerificationCodeMapper
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentifyVerificationCodeProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentityVerificationCodeConfigProvider

class IdentifyVerificationCodeProviderImpl(
    private val service: IdentifyVerificationService,
    private val configProvider: IdentityVerificationCodeConfigProvider,
    private val mapper: IdentifyVerificationCodeMapper
) : IdentifyVerificationCodeProvider {

    /**
     * A null code in the response becomes an empty string through the mapper, so callers never get
     * null.
     */
    override suspend fun getVerificationCode(userId: String): IdentifyVerificationCode =
        mapper.toDomain(service.getVerificationCode(configProvider.getEndpoints().verificationCode, userId))
}
