// Stand-in for the MSAL sign-in library (not served by any registry): the account and result types of a sign-in.
package com.microsoft.identity.client

import java.util.Date

interface IAccount {
    val id: String
    val authority: String
    val username: String
    val idToken: String?
    val tenantId: String
}

interface ITenantProfile {
    val idToken: String?
}

interface IMultiTenantAccount : IAccount {
    val tenantProfiles: Map<String, ITenantProfile>
}

interface IAuthenticationResult {
    val accessToken: String
    val tenantId: String
    val expiresOn: Date
    val account: IAccount
}

interface AuthenticationCallback {
    fun onSuccess(authenticationResult: IAuthenticationResult)
    fun onError(exception: com.microsoft.identity.client.exception.MsalException?)
    fun onCancel()
}
