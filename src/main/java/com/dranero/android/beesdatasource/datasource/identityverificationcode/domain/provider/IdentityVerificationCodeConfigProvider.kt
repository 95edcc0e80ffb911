/*
 * Contract for the identity-verification remote config: the feature switch, its configs block, and
 * the endpoints whose verificationCode names the resource that the provider posts to.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider

import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeConfigs
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentityVerificationCodeEndpoints

interface IdentityVerificationCodeConfigProvider {
    fun isEnabled(): Boolean
    fun getConfigs(): IdentityVerificationCodeConfigs
    fun getEndpoints(): IdentityVerificationCodeEndpoints
}
