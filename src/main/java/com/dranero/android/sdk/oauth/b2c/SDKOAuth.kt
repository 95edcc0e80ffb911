package com.dranero.android.sdk.oauth.b2c

import android.app.Activity
import android.app.Application
import unnamed.AuthorizationHeaderProvider
import unnamed.StoreUtil

/**
 * The sign-in SDK (Azure B2C over MSAL): holds the configuration and the session store, signs the
 * user in and out and gives the access token that requests carry.
 */
class SDKOAuth private constructor(
    val application: Application,
    val configuration: MSALBusinessConfiguration
) : AuthorizationHeaderProvider {

    val storeUtil: StoreUtil = StoreUtil(application)

    /** The cached access token; empty when none is held. */
    override var accessToken: String
        get() = storeUtil.getAccessToken()
        set(value) = storeUtil.saveAccessToken(value)

    override var authorizationHeader: String = ""

    fun saveSessionMethod(method: String) {
        storeUtil.saveSessionMethod(method)
    }

    /** The access token, acquired (blocking) when none is cached. */
    fun getToken(): String = MSALBusiness.getAccessTokenSafely()

    /** Acquires a new token, whatever is cached, and keeps it. */
    fun refreshToken(): String {
        val token = MSALBusiness.acquireTokenSync(forceRefresh = true).accessToken
        accessToken = token
        return token
    }

    fun invalidateAccessToken(reason: String) {
        if (accessToken.isNotEmpty()) {
            MSALBusiness.logMessage("invalidateAccessToken", reason)
            accessToken = ""
        }
    }

    /** Interactive sign-in with the default policy; [onSuccess] gets the access and id tokens. */
    fun signIn(
        activity: Activity,
        onSuccess: (String, String) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        MSALBusiness.acquireTokenInteractively(
            activity = activity,
            authority = configuration.getAuthority(configuration.defaultPolicy),
            onSuccess = onSuccess,
            onFailure = onFailure,
            onCancel = onCancel,
            queryString = emptyList()
        )
    }

    fun signOut(onSuccess: (() -> Unit)?, onFailure: (Exception) -> Unit) {
        MSALBusiness.signOut(onSuccess, onFailure)
    }

    fun isUserLogged(onSuccess: (Boolean) -> Unit, onFailure: (Exception) -> Unit) {
        MSALBusiness.verifyUserLogged(onSuccess, onFailure)
    }

    companion object {
        @Volatile
        private var instance: SDKOAuth? = null

        /**
         * Sets the SDK up for the application, with the sign-in settings; a call with the same
         * application keeps the instance it has.
         */
        @JvmStatic
        fun init(
            application: Application,
            configuration: MSALBusinessConfiguration = MSALBusinessConfiguration.fromSettings(application)
        ): SDKOAuth = synchronized(this) {
            instance?.takeIf { it.application === application }
                ?: SDKOAuth(application, configuration).also { instance = it }
        }

        @JvmStatic
        fun getInstance(): SDKOAuth = checkNotNull(instance) { "SDKOAuth.init was not called" }

        fun getInstanceOrNull(): SDKOAuth? = instance
    }
}
