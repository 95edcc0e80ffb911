package com.dranero.android.sdk.oauth.b2c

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
}
