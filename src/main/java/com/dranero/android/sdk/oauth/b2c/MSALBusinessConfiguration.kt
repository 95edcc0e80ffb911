package com.dranero.android.sdk.oauth.b2c

import android.content.Context

/**
 * The sign-in settings of the app (Azure B2C): client, redirect URI, the authority base under
 * which each policy has its authority, the scopes asked for and the policy used by default.
 */
data class MSALBusinessConfiguration(
    val clientId: String,
    val redirectUri: String,
    val authorityBaseUrl: String,
    val scopes: List<String>,
    val defaultPolicy: String,
    val isConcurrentAccessEnabled: Boolean = false
) {
    fun getAuthority(policy: String): PublicClientCacheFactory.AuthorityConfig =
        PublicClientCacheFactory.AuthorityConfig(policy, "${authorityBaseUrl.trimEnd('/')}/$policy")

    companion object {
        /**
         * The settings of this build: system properties signin.clientId, signin.redirectUri,
         * signin.authority, signin.scopes (comma-separated) and signin.defaultPolicy; without
         * them, a local configuration for the sign-in stand-in.
         */
        fun fromSettings(context: Context): MSALBusinessConfiguration = MSALBusinessConfiguration(
            clientId = System.getProperty("signin.clientId") ?: context.packageName,
            redirectUri = System.getProperty("signin.redirectUri") ?: "msauth://${context.packageName}/signin",
            authorityBaseUrl = System.getProperty("signin.authority") ?: "https://localhost/tfp/local",
            scopes = (System.getProperty("signin.scopes") ?: "openid").split(',').map { it.trim() }.filter { it.isNotEmpty() },
            defaultPolicy = System.getProperty("signin.defaultPolicy") ?: "b2c_1_signin"
        )
    }
}
