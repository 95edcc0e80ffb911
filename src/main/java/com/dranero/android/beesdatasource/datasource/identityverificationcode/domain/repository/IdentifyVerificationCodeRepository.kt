/*
 * Defines the verification-code repository contract. It inherits the remote-config repository
 * typed on this feature's configs and endpoints, and adds a suspending code lookup by user id and
 * a synchronous enabled check.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository

import com.dranero.android.beesdatasource.datasource.common.FirebaseRemoteConfigRepository
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeConfigs
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeEndpoints

interface IdentifyVerificationCodeRepository :
    FirebaseRemoteConfigRepository<IdentityVerificationCodeConfigs, IdentityVerificationCodeEndpoints> {
    suspend fun getVerificationCode(userId: String): IdentifyVerificationCode
    /**
     * Non-suspending, so it can be checked outside a coroutine, unlike getVerificationCode.
     */
    fun isEnabled(): Boolean
}
