package unnamed

import com.dranero.android.sdk.oauth.b2c.SDKOAuth

object SessionProvider2 {

    /**
     * Resolve the active AuthorizationHeaderProvider using the following priority:
     * 1) the SDKOAuth instance
     * 2) the fallback lookup
     *
     * Returns null if neither yields a provider.
     */
    fun resolveSession(): AuthorizationHeaderProvider? {
        return loadSdkSession()
            ?: loadFallbackSession()
    }

    /** 1) Load from the SDKOAuth instance */
    fun loadSdkSession(): AuthorizationHeaderProvider? {
        return try {
            // Any exception here counts as no session, so resolution moves on to the fallback.
            SDKOAuth.getInstance()
        } catch (e: Exception) {
            null
        }
    }

    /** 2) Calls the fallback lookup; its result is not used, so this always returns null */
    fun loadFallbackSession(): AuthorizationHeaderProvider? {
        try {
            // Exceptions are swallowed and the lookup's result is discarded either way.
            SessionFallback.getInstance()
        } catch (e: Exception) {
        }
        return null
    }
}
