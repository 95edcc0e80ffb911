package com.dranero.android.beesdatasource.datasource.credit.domain.repository

import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode

/**
 * The credit web view's pages (the credit page and the single sign-on page), the credit flags of
 * remote config, and the user's one-time code for the credit page's sign-on.
 */
interface CreditWebviewRepository {
    fun getWebviewURL(): String

    fun getSSOURL(): String

    fun getConfigs(): CreditConfigs

    suspend fun getVerificationCode(userId: String): IdentifyVerificationCode
}
