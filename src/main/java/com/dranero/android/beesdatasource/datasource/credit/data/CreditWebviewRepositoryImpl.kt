package com.dranero.android.beesdatasource.datasource.credit.data

import com.dranero.android.beesdatasource.datasource.credit.domain.models.firebaseremoteconfig.CreditConfigs
import com.dranero.android.beesdatasource.datasource.credit.domain.repository.CreditWebviewRepository
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.model.IdentifyVerificationCode
import com.dranero.android.beesdatasource.datasource.identityverificationcode.domain.repository.IdentifyVerificationCodeRepository
import com.dranero.android.sdk.network.NetworkSettings
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The pages of `credit_configuration`'s endpoints (a relative one resolved against the app's
 * services; none configured is ""), and the one-time code from the identity service.
 */
class CreditWebviewRepositoryImpl(
    private val configProvider: CreditFirebaseRemoteConfigProvider,
    private val verificationCodeRepository: IdentifyVerificationCodeRepository
) : CreditWebviewRepository {

    private fun page(endpoint: String): String =
        if (endpoint.isEmpty()) "" else NetworkSettings.baseUrl.toHttpUrl().resolve(endpoint)?.toString() ?: endpoint

    override fun getWebviewURL(): String = page(configProvider.getEndpoints().webview)

    // The sign-on page is a template ({sso_journey}, {id_token_hint}), so its braces are kept as written.
    override fun getSSOURL(): String =
        configProvider.getEndpoints().sso.let { if (it.isEmpty() || "://" in it) it else NetworkSettings.baseUrl.trimEnd('/') + "/" + it }

    override fun getConfigs(): CreditConfigs = configProvider.getConfigs()

    override suspend fun getVerificationCode(userId: String): IdentifyVerificationCode =
        verificationCodeRepository.getVerificationCode(userId)
}
