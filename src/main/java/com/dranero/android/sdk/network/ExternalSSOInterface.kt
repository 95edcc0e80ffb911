package com.dranero.android.sdk.network

import kotlinx.coroutines.CoroutineScope

/**
 * Single sign-on into an outside page: the backend signs the page's URL for the signed-in user.
 */
interface ExternalSSOInterface {
    /**
     * Asks for the signed URL of [redirectPath] (with the query [params], if any) in [coroutinesScope];
     * [onResult] gets the URL, or null when the backend refuses or cannot be reached.
     */
    fun getExternalSSO(
        redirectPath: String,
        params: Map<String, String>?,
        coroutinesScope: CoroutineScope,
        onResult: (String?) -> Unit
    )
}
