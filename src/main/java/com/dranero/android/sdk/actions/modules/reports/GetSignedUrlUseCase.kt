/*
 * Reads the redirect path and cookies from the redirect-button repository, falling back to empty
 * values on any failure. It then requests a signed URL for that path from the external SSO service
 * and reports the result through callbacks.
 */
package com.dranero.android.sdk.actions.modules.reports

import com.dranero.android.beesdatasource.datasource.redirectbutton.models.RedirectButtonCookies
import com.dranero.android.beesdatasource.datasource.redirectbutton.repository.RedirectButtonRepository
import com.dranero.android.sdk.network.ExternalSSOInterface
import kotlinx.coroutines.CoroutineScope

class GetSignedUrlUseCase(
    private val externalSSOInterface: ExternalSSOInterface,
    private val redirectButtonRepository: RedirectButtonRepository
) {

    /**
     * A thrown error and a null path both yield "", and getSignedUrl then passes that empty path
     * on to the SSO call.
     */
    fun getRedirectPath(): String = runCatching {
        redirectButtonRepository.getEndpoints().redirectPath ?: ""
    }.getOrDefault("")

    fun getCookies(): RedirectButtonCookies = runCatching {
        redirectButtonRepository.getConfigs().cookies
    }.getOrElse {
        RedirectButtonCookies("", "")
    }

    /**
     * Returns no value; a null URL from the SSO call is sent to onError rather than onSuccess.
     */
    suspend fun getSignedUrl(scope: CoroutineScope, onSuccess: (String) -> Unit, onError: () -> Unit) {
        externalSSOInterface.getExternalSSO(
            getRedirectPath(),
            null,
            coroutinesScope = scope
        ) { url ->
            if (url != null) {
                onSuccess(url)
            } else {
                onError()
            }
        }
    }
}
