/*
 * Declares suspending lookups for authorization info, which may be null, and for whether a named
 * scope is available.
 */
package com.dranero.android.sdk.network.authorizationinfo

interface AuthorizationInfoInterface {
    suspend fun getAuthorizationInfo(): AuthorizationInfo?
    suspend fun isScopeAvailable(
        scope: String
    ): Boolean
}
