// Stand-in for the MSAL sign-in library (not served by any registry): the token request parameters.
package com.microsoft.identity.client

import android.app.Activity

class AcquireTokenParameters private constructor(builder: Builder) {
    val activity: Activity? = builder.activity
    val scopes: List<String> = builder.scopes
    val callback: AuthenticationCallback? = builder.callback
    val authority: String? = builder.authority
    val account: IAccount? = builder.account
    val extraQueryStringParameters: List<Map.Entry<String, String>> = builder.query

    class Builder {
        internal var activity: Activity? = null
        internal var scopes: List<String> = emptyList()
        internal var callback: AuthenticationCallback? = null
        internal var authority: String? = null
        internal var account: IAccount? = null
        internal var query: List<Map.Entry<String, String>> = emptyList()

        fun startAuthorizationFromActivity(activity: Activity) = apply { this.activity = activity }
        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun fromAuthority(authority: String) = apply { this.authority = authority }
        fun forAccount(account: IAccount?) = apply { this.account = account }
        fun withAuthorizationQueryStringParameters(query: List<Map.Entry<String, String>>) = apply { this.query = query }
        fun build() = AcquireTokenParameters(this)
    }
}

class AcquireTokenSilentParameters private constructor(builder: Builder) {
    val scopes: List<String> = builder.scopes
    val account: IAccount? = builder.account
    val forceRefresh: Boolean = builder.forceRefresh
    val authority: String? = builder.authority
    val callback: AuthenticationCallback? = builder.callback

    class Builder {
        internal var scopes: List<String> = emptyList()
        internal var account: IAccount? = null
        internal var forceRefresh: Boolean = false
        internal var authority: String? = null
        internal var callback: AuthenticationCallback? = null

        fun withScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun forAccount(account: IAccount?) = apply { this.account = account }
        fun forceRefresh(forceRefresh: Boolean) = apply { this.forceRefresh = forceRefresh }
        fun fromAuthority(authority: String) = apply { this.authority = authority }
        fun withCallback(callback: AuthenticationCallback) = apply { this.callback = callback }
        fun build() = AcquireTokenSilentParameters(this)
    }
}
