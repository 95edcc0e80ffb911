package com.dranero.android.browsecommons.usecases.webexclusive

import com.dranero.android.sdk.network.ExternalSSOInterface
import kotlinx.coroutines.CoroutineScope

/**
 * The signed single-sign-on address of a web-exclusive page, which the app opens in a browser.
 */
class GetSignedUrlUseCase(
    private val ssoInterface: ExternalSSOInterface
) {

    /**
     * Asks the SSO service to sign [destinationUrl] (a page path); [onSuccess] gets the signed
     * address, [onError] runs when the service gives none.
     */
    fun getSignedUrl(
        destinationUrl: String,
        coroutineScope: CoroutineScope,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        ssoInterface.getExternalSSO(destinationUrl, null, coroutineScope) { url ->
            if (url.isNullOrEmpty()) onError() else onSuccess(url)
        }
    }
}
