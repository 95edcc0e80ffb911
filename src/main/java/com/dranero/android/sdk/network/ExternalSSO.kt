/*
 * Gets a signed single sign-on URL by POSTing the redirect path and the optional params to
 * sso/external. The call goes through a Retrofit client built per call from CoreServiceFactory
 * with the tag ExternalSSO. It runs in a coroutine launched in the caller's scope. onResult gets
 * the response's url, or null when the call fails or the url is absent; every failure except
 * cancellation is logged.
 */
package com.dranero.android.sdk.network

import com.dranero.android.sdk.network.core.CoreServiceFactory
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.AnalyticsLogger

/**
 * The signed-URL call of [ExternalSSOInterface] on the backend's "sso/external" service, with the
 * signed-in user's token (the factory's authorization header).
 */
class ExternalSSO(
    private val serviceFactory: CoreServiceFactory,
    private val sdkLogs: AnalyticsLogger?
) : ExternalSSOInterface {

    internal interface ExternalSSOService {
        @POST("sso/external")
        suspend fun getSignedUrl(@Body request: ExternalSSORequest): ExternalSSOResponse
    }

    internal class ExternalSSORequest(
        @SerializedName("redirectPath") val redirectPath: String,
        @SerializedName("params") val params: Map<String, String>?
    )

    internal class ExternalSSOResponse(@SerializedName("url") val url: String?)

    override fun getExternalSSO(
        redirectPath: String,
        params: Map<String, String>?,
        coroutinesScope: CoroutineScope,
        onResult: (String?) -> Unit
    ) {
        coroutinesScope.launch {
            val url = runCatching {
                serviceFactory.getRetrofit(ServiceFactoryParameters(tag = "ExternalSSO"))
                    .create(ExternalSSOService::class.java)
                    .getSignedUrl(ExternalSSORequest(redirectPath, params))
                    .url
            }.onFailure {
                // Cancellation is rethrown so that cancelling the scope ends the coroutine instead
                // of calling onResult with null.
                if (it is CancellationException) throw it
                sdkLogs?.logError("ExternalSSO", "No signed URL for $redirectPath", it)
            }.getOrNull()
            // This runs inside the launched coroutine, so the scope's dispatcher decides which
            // thread gets the callback.
            onResult(url)
        }
    }
}
