/*
 * Declares the contract that returns a verification code for a given user id, suspending while it
 * is fetched.
 */
package com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.provider

import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode

interface IdentifyVerificationCodeProvider {
    suspend fun getVerificationCode(userId: String): IdentifyVerificationCode
}
