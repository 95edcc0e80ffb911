/*
 * Repository for the identity-verification feature that draws on two sources. The code comes from
 * the provider that calls the service. The switch, configs and endpoints come from the
 * remote-config provider. Every method passes the call on unchanged.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.data.repository

import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeConfigs
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeEndpoints
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentifyVerificationCodeProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider.IdentityVerificationCodeConfigProvider
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository.IdentifyVerificationCodeRepository

class IdentifyVerificationCodeRepositoryImpl(
    private val provider: IdentifyVerificationCodeProvider,
    private val configProvider: IdentityVerificationCodeConfigProvider
) : IdentifyVerificationCodeRepository {

    /**
     * Does not consult isEnabled, so the code is requested whether or not the feature is switched
     * on, and service errors pass through.
     */
    override suspend fun getVerificationCode(userId: String): IdentifyVerificationCode = provider.getVerificationCode(userId)

    override fun isEnabled(): Boolean = configProvider.isEnabled()

    override fun getConfigs(): IdentityVerificationCodeConfigs = configProvider.getConfigs()

    override fun getEndpoints(): IdentityVerificationCodeEndpoints = configProvider.getEndpoints()
}
