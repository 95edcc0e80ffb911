/*
 * Builds the credit web view URL and assembles single sign-on data for it from the webview
 * repository, the current user and the OAuth SDK token. fetchCreditWebViewConfig evaluates the SSO
 * URL, the journey sign-in, the verification code and the token in that order. The user lookup and
 * the verification-code request run only when full journey sign-in is enabled. The two feature
 * flags read the repository configs directly on each call.
 */
package com.dranero.fintech.credit.domain.credit.useCase.webview.impl

import android.net.Uri
import com.dranero.android.beesdatasource.datasource.credit.domain.repository.CreditWebviewRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.fintech.credit.domain.credit.model.SSOData
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.cancellation.CancellationException
import unnamed.CreditWebViewRepository
import unnamed.SSOState

internal class CreditWebViewUseCaseImpl(
    private val webviewRepository: CreditWebviewRepository,
    private val userRepository: UserRepository,
) : CreditWebViewRepository {
    override fun getCreditWebViewUrl(accountId: String, appVersion: String): String {
        // An empty base URL short-circuits to an empty string without parsing. Otherwise the base
        // URL is read again, and the two query parameters are appended after any it already has,
        // encoded by Uri.Builder.
        return if (webviewRepository.getWebviewURL().isEmpty()) {
            ""
        } else {
            val uri = Uri.parse(webviewRepository.getWebviewURL())
                .buildUpon()
                .appendQueryParameter("accountId", accountId)
                .appendQueryParameter("appVersion", appVersion)
                .build()
            uri.toString()
        }
    }

    /**
     * Returns Success only when the journey and, where needed, the verification code resolve; any
     * thrown error other than cancellation leaves the result Idle.
     */
    override suspend fun fetchCreditWebViewConfig(): SSOState {
        var ssoState: SSOState = SSOState.Idle
        try {
            ssoState = SSOState.Success(
                SSOData(
                    ssoUrl = webviewRepository.getSSOURL(),
                    ssoSignin = getJourneySignIn(),
                    ssoVerificationCode = getVerificationCode(),
                    ssoToken = getAccessToken()
                )
            )
        } catch (ex: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, rather than being turned into
            // an Idle result.
            if (ex is CancellationException) throw ex
            // Any failure other than cancellation leaves the state as Idle
        }

        return ssoState
    }

    private fun getJourneySignIn(): String {
        // The full journey is used only when the flag is exactly true. A false flag or a missing
        // sso block falls to the basic journey, and a missing sso block then yields null and
        // throws.
        val journeySignIn = if (webviewRepository.getConfigs().sso?.isFullJorneySignInEnabled == true) {
            webviewRepository.getConfigs().sso?.fullJorneySignIn
        } else {
            webviewRepository.getConfigs().sso?.basicJourneySignIn
        }
        return journeySignIn ?: throw Exception("JourneySignIn not found")
    }

    private suspend fun getVerificationCode(): String? {
        // Null when sso is missing or the flag is off. A missing user only makes the whole fetch
        // return Idle on the enabled path.
        return webviewRepository.getConfigs().sso?.takeIf { it.isFullJorneySignInEnabled }?.let {
            val userId = getUserId()
            webviewRepository.getVerificationCode(userId).verificationCode
        }
    }

    /**
     * A token failure degrades to an empty token, so Success is still returned without a token.
     */
    private fun getAccessToken(): String {
        return try {
            SDKOAuth.getInstance().getToken()
        } catch (e: Exception) {
            ""
        }
    }

    private suspend fun getUserId(): String {
        // Only the first emission of the user flow is taken. An empty flow or a null user throws.
        return userRepository.getCurrentUser().firstOrNull()?.userID
            ?: throw Exception("UserId not found")
    }

    override fun isCreditWebViewEnabled(): Boolean {
        return webviewRepository.getConfigs().isCreditWebViewEnabled
    }

    override fun isCreditWebViewSSOEnabled(): Boolean {
        return webviewRepository.getConfigs().isCreditWebViewSSOEnabled
    }
}
