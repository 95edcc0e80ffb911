// Stand-in for the MSAL sign-in library (not served by any registry): the client application interfaces.
package com.microsoft.identity.client

import com.microsoft.identity.client.exception.MsalException

interface IPublicClientApplication {

    interface LoadAccountsCallback {
        fun onTaskCompleted(accounts: MutableList<IAccount>?)
        fun onError(exception: MsalException)
    }

    interface IMultipleAccountApplicationCreatedListener {
        fun onCreated(app: IMultipleAccountPublicClientApplication)
        fun onError(exception: MsalException)
    }

    fun acquireToken(parameters: AcquireTokenParameters)

    fun acquireTokenSilentAsync(parameters: AcquireTokenSilentParameters)

    fun acquireTokenSilent(parameters: AcquireTokenSilentParameters): IAuthenticationResult
}

interface IMultipleAccountPublicClientApplication : IPublicClientApplication {

    interface GetAccountCallback {
        fun onTaskCompleted(result: IAccount?)
        fun onError(exception: MsalException)
    }

    interface RemoveAccountCallback {
        fun onRemoved()
        fun onError(exception: MsalException)
    }

    val accounts: List<IAccount>

    fun getAccounts(callback: IPublicClientApplication.LoadAccountsCallback)

    fun getAccount(identifier: String): IAccount?

    fun getAccount(identifier: String, callback: GetAccountCallback)

    fun removeAccount(account: IAccount?, callback: RemoveAccountCallback)
}
