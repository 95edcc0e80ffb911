// Stand-in for the MSAL sign-in library (not served by any registry): a client application that signs in the one configured user (SignInUser) with no identity service: an interactive request signs that user in at once, silent requests serve the signed-in account.
package com.microsoft.identity.client

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * The one user this stand-in signs in. Values come from the system properties signin.username,
 * signin.accountId, signin.tenantId, signin.accessToken and signin.idToken, or are set before
 * sign-in (the start and the tests do).
 */
object SignInUser {
    @Volatile var username: String = System.getProperty("signin.username") ?: "user@localhost"
    @Volatile var accountId: String = System.getProperty("signin.accountId") ?: "user-b2c_1_signin"
    @Volatile var tenantId: String = System.getProperty("signin.tenantId") ?: "tenant"
    @Volatile var accessToken: String = System.getProperty("signin.accessToken") ?: "stand-in-access-token"
    @Volatile var idToken: String = System.getProperty("signin.idToken") ?: "stand-in-id-token"
}

class PublicClientApplication private constructor(
    private val clientId: String,
    private val store: android.content.SharedPreferences
) : IMultipleAccountPublicClientApplication {

    private val main = Handler(Looper.getMainLooper())

    /**
     * Only a stored id equal to the current SignInUser.accountId gives an account, so after that
     * property changes, accounts kept before are not listed, unlike MSAL, which lists every cached
     * account.
     */
    override val accounts: List<IAccount>
        get() = store.getStringSet(KEY_ACCOUNTS, emptySet()).orEmpty().mapNotNull { id -> accountFor(id) }

    override fun getAccounts(callback: IPublicClientApplication.LoadAccountsCallback) {
        val list = accounts.toMutableList()
        main.post { callback.onTaskCompleted(list) }
    }

    override fun getAccount(identifier: String): IAccount? = accounts.firstOrNull { it.id == identifier || it.username == identifier }

    override fun getAccount(identifier: String, callback: IMultipleAccountPublicClientApplication.GetAccountCallback) {
        val account = getAccount(identifier)
        main.post { callback.onTaskCompleted(account) }
    }

    override fun removeAccount(account: IAccount?, callback: IMultipleAccountPublicClientApplication.RemoveAccountCallback) {
        val ids = store.getStringSet(KEY_ACCOUNTS, emptySet()).orEmpty() - listOfNotNull(account?.id)
        store.edit().putStringSet(KEY_ACCOUNTS, ids).apply()
        main.post { callback.onRemoved() }
    }

    /** The configured user signs in: the account is kept and the callback gets its tokens. */
    override fun acquireToken(parameters: AcquireTokenParameters) {
        // No sign-in page opens and the activity, scopes, account and query parameters are
        // ignored: the configured user is signed in at once, unlike MSAL, which runs an
        // interactive sign-in from the given activity.
        val callback = parameters.callback ?: return
        val ids = store.getStringSet(KEY_ACCOUNTS, emptySet()).orEmpty() + SignInUser.accountId
        store.edit().putStringSet(KEY_ACCOUNTS, ids).apply()
        val result = resultFor(accountFor(SignInUser.accountId)!!, parameters.authority)
        main.post { callback.onSuccess(result) }
    }

    override fun acquireTokenSilentAsync(parameters: AcquireTokenSilentParameters) {
        val callback = parameters.callback ?: return
        try {
            val result = acquireTokenSilent(parameters)
            main.post { callback.onSuccess(result) }
        } catch (e: MsalException) {
            main.post { callback.onError(e) }
        }
    }

    /**
     * Scopes and forceRefresh are ignored and the access token is always the fixed SignInUser
     * value with a one-hour expiry. MSAL also refuses this blocking call on the main thread, which
     * this stub does not.
     */
    override fun acquireTokenSilent(parameters: AcquireTokenSilentParameters): IAuthenticationResult {
        val account = parameters.account?.let { getAccount(it.id) }
            ?: throw MsalUiRequiredException("no_account_found", "No signed-in account for this request")
        return resultFor(account, parameters.authority)
    }

    private fun accountFor(id: String): IAccount? =
        if (id == SignInUser.accountId) Account(id, SignInUser.username, SignInUser.tenantId, SignInUser.idToken, "") else null

    private fun resultFor(account: IAccount, authority: String?): IAuthenticationResult = Result(
        accessToken = SignInUser.accessToken,
        tenantId = account.tenantId,
        expiresOn = Date(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)),
        account = if (authority != null) (account as Account).copy(authority = authority) else account
    )

    private data class Account(
        override val id: String,
        override val username: String,
        override val tenantId: String,
        override val idToken: String?,
        override val authority: String
    ) : IMultiTenantAccount {
        override val tenantProfiles: Map<String, ITenantProfile> = emptyMap()
    }

    private data class Result(
        override val accessToken: String,
        override val tenantId: String,
        override val expiresOn: Date,
        override val account: IAccount
    ) : IAuthenticationResult

    companion object {
        private const val KEY_ACCOUNTS = "accounts"

        /** Reads client_id from the MSAL configuration file; the accounts are kept per app. */
        @JvmStatic
        fun createMultipleAccountPublicClientApplication(context: Context, configFile: File): IMultipleAccountPublicClientApplication {
            val config = try {
                JSONObject(configFile.readText())
            } catch (e: Exception) {
                throw MsalClientException("invalid_configuration", "Cannot read MSAL configuration file", e)
            }
            val clientId = config.optString("client_id")
            if (clientId.isBlank()) throw MsalClientException("invalid_configuration", "client_id is missing")
            val store = context.getSharedPreferences("msal.standin.accounts", Context.MODE_PRIVATE)
            return PublicClientApplication(clientId, store)
        }

        @JvmStatic
        fun createMultipleAccountPublicClientApplication(
            context: Context,
            configFile: File,
            listener: IPublicClientApplication.IMultipleAccountApplicationCreatedListener
        ) {
            try {
                listener.onCreated(createMultipleAccountPublicClientApplication(context, configFile))
            } catch (e: MsalException) {
                listener.onError(e)
            }
        }
    }
}
