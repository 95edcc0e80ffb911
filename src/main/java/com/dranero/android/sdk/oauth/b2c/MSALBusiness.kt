/*
 * Wraps a multiple-account MSAL client for the SDK: it creates the client from a cached config
 * file, finds the signed-in account, gets tokens interactively, silently through callbacks or by
 * blocking, and signs out. The shared lateinit client is created lazily, either on the callback
 * path (getAccount calls initializeApplication) or on the blocking path (acquireTokenSync calls
 * getOrCreateApplication), and other MSAL calls assume it already exists. Account identity lives
 * in the SDK store: AuthCallback saves the policy and account id after an interactive login, and
 * later lookups read them back. Token results leave through AuthCallback, which also records the
 * session method and access token in SDKOAuth, while failures are logged and sent to the event
 * tracker.
 */
package com.dranero.android.sdk.oauth.b2c

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalDeclinedScopeException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.common.java.exception.ClientException
import org.koin.core.context.GlobalContext
import unnamed.AnalyticsLogger
import unnamed.MsalErrorFormatter
import unnamed.StoreUtil
import unnamed.resolveIdToken
import java.util.Locale

internal object MSALBusiness {

    /**
     * Shared MSAL client; set by initializeApplication's listener or by acquireTokenSync, and
     * guarded with isInitialized before first use on the callback paths.
     */
    private lateinit var application: IMultipleAccountPublicClientApplication
    /**
     * Lambdas rather than stored values, so the store and configuration are looked up from the
     * current SDKOAuth instance on every use.
     */
    private val storeUtilProvider: () -> StoreUtil = { SDKOAuth.getInstance().storeUtil }
    private val configurationProvider: () -> MSALBusinessConfiguration = { SDKOAuth.getInstance().configuration }

    fun signOut(
        onSuccess: (() -> Unit)?,
        onFailure: (Exception) -> Unit
    ) {
        // Only signs out when verifyUserLogged reports a logged-in user; when it reports false,
        // neither onSuccess nor onFailure is called.
        verifyUserLogged({ isLogged ->
            if (isLogged) {
                val removeAccountCallback = createRemoveAccountCallback(onFailure)
                application.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
                    override fun onTaskCompleted(accounts: MutableList<IAccount>?) {
                        // With no accounts the callback returns early, so the stored preferences
                        // are left as they are and no caller callback fires.
                        if (accounts.isNullOrEmpty()) {
                            return
                        } else {
                            // The session method is saved before the shared preferences are
                            // cleared; clearAllSharedPreferences also wipes the stored account id
                            // and policy that later account lookups read.
                            SDKOAuth.getInstance().saveSessionMethod("signOut")
                            storeUtilProvider().clearAllSharedPreferences()
                        }

                        // Each account is removed through the same callback; a failed removal
                        // reports to onFailure, so onFailure can fire once per failing account.
                        accounts.forEach {
                            application.removeAccount(it, removeAccountCallback)
                        }

                        // onSuccess runs as soon as the removals are requested, without waiting
                        // for any RemoveAccountCallback result.
                        onSuccess?.invoke()
                    }

                    override fun onError(exception: MsalException) {
                        onFailure(exception)
                        NewRelicTracker.trackEvent(
                            "signOut",
                            mapOf("Exception" to exception.toString())
                        )
                    }
                })
            }
        }, onFailure)
    }

    fun initializeApplication(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Idempotent: when the client already exists it reports success immediately and builds
        // nothing.
        if (::application.isInitialized) {
            onSuccess()
            return
        }
        val publicClientCacheFactory = PublicClientCacheFactory()
        val configFile = publicClientCacheFactory.create().getConfigFile(context)
        // The redirect URI is checked after the config file is read but before MSAL is asked to
        // build the client, so a bad URI fails fast with IllegalArgumentException.
        if (isInvalidRedirectUri(configurationProvider().redirectUri)) {
            onFailure(IllegalArgumentException("Invalid, null, or malformed redirect_uri supplied"))
            return
        }
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            context,
            configFile,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(app: IMultipleAccountPublicClientApplication) {
                    // The field is assigned before onSuccess runs, so code in onSuccess (such as
                    // getAccount's retry) sees an initialized client.
                    application = app
                    onSuccess()
                }

                override fun onError(exception: MsalException) {
                    onFailure(exception)
                    logException(exception, "createMultipleAccountPublicClientApplication")
                    NewRelicTracker.trackEvent(
                        "createMultipleAccountPublicClientApplication",
                        mapOf("Exception" to exception.toString())
                    )
                }
            }
        )
    }

    /**
     * Blocking counterpart of initializeApplication that uses the SDK's Application context; it
     * returns the new client without storing it, so the caller must assign it.
     */
    fun getOrCreateApplication(): IMultipleAccountPublicClientApplication {
        if (::application.isInitialized) {
            // already initialized
            return application
        }

        val context: Application = SDKOAuth.getInstance().application
        // runCatching followed by getOrThrow rethrows any creation failure unchanged to the
        // caller.
        return runCatching {
            val publicClientCacheFactory = PublicClientCacheFactory()
            val configFile = publicClientCacheFactory.create().getConfigFile(context)

            PublicClientApplication.createMultipleAccountPublicClientApplication(
                context,
                configFile
            )
        }.getOrThrow()
    }

    /**
     * Records how the session was obtained and caches the access token in SDKOAuth, where
     * fetchAccessToken later reads it.
     */
    private fun storeSession(accessToken: String, sessionsMethod: String) {
        SDKOAuth.getInstance().saveSessionMethod(sessionsMethod)
        SDKOAuth.getInstance().accessToken = accessToken
    }

    fun verifyUserLogged(
        onSuccess: (Boolean) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        val allEntries = storeUtilProvider().getAllEntries()

        // An empty store means nothing was ever saved, so the user is reported as not logged in
        // without querying MSAL.
        if (allEntries.isEmpty()) {
            NewRelicTracker.trackMessage("verifyUserLogged allEntries.isEmpty")
            onSuccess(false)
            return
        }

        // Logged in means getAccount found an account for the stored id; a blank stored id also
        // gives null and so false.
        getAccount({ accountFound ->
            NewRelicTracker.trackMessage("verifyUserLogged getAccount = ${accountFound != null}")
            onSuccess(accountFound != null)
        }, onFailure)
    }

    fun acquireTokenInteractively(
        activity: Activity,
        authority: PublicClientCacheFactory.AuthorityConfig,
        onSuccess: (String, String) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: (() -> Unit)?,
        queryString: List<Map.Entry<String, String>>
    ) {
        val acquireTokenParametersBuilder = AcquireTokenParameters.Builder()
            .startAuthorizationFromActivity(activity)
            .withScopes(configurationProvider().scopes)
            .withCallback(AuthCallback(onSuccess, onFailure, onCancel, authority))
            .fromAuthority(authority.authorityUrl)
            .withAuthorizationQueryStringParameters(queryString)
        // If the lookup succeeds, the request is tied to that account. If the lookup fails,
        // onFailure is called and, when the client exists, the interactive request is still
        // launched without an account, so the caller may also receive a later result through
        // AuthCallback.
        getAccount({
            // A null account leaves the builder without an account, so MSAL starts an interactive
            // request for whichever user signs in.
            if (it != null) acquireTokenParametersBuilder.forAccount(it)

            // Safe to dereference here because getAccount only calls onSuccess after the client
            // has been initialized.
            application.acquireToken(acquireTokenParametersBuilder.build())
        }, {
            onFailure(it)
            if (::application.isInitialized) {
                application.acquireToken(acquireTokenParametersBuilder.build())
            }

            NewRelicTracker.trackEvent(
                "acquireTokenInteractively exception",
                mapOf("Exception" to it.toString())
            )
        })
    }

    fun acquireTokenSync(
        scope: List<String> = configurationProvider().scopes,
        forceRefresh: Boolean = false
    ) : IAuthenticationResult {

        // Assigns the field so getAccountSync and acquireTokenSilent below can use the client;
        // this blocking path must run off callbacks that expect async results.
        application = getOrCreateApplication()

        val result = runCatching {
            // get account
            val timeBeforeGetAccount = System.currentTimeMillis()
            val account = getAccountSync()
            NewRelicTracker.trackTime(
                "getAccountSync",
                System.currentTimeMillis() - timeBeforeGetAccount
            )

            if (account == null) {
                // A missing account is thrown inside runCatching, so it goes through the same
                // recovery checks below as any MSAL failure.
                throw Exception("MSAL - No account on acquireTokenSync")
            }

            val aasp = buildSilentParameters(
                account = account,
                scope = scope,
                forceRefresh = forceRefresh,
            ).build()

            // acquire token silently
            val timeBeforeAcquireToken = System.currentTimeMillis()
            val authenticationResult = application.acquireTokenSilent(aasp)
            NewRelicTracker.trackTime("acquireTokenSilently", System.currentTimeMillis() - timeBeforeAcquireToken)
            authenticationResult
        }

        // The successful result returns at once; everything after this line handles failure.
        result.getOrNull()?.let { return it }

        val exception = result.exceptionOrNull() ?: Exception("MSAL GENERIC EXCEPTION")
        // MSAL reports duplicate_command when an equal request is already in flight; after a 150
        // ms pause the call is retried with the same scopes, and forceRefresh falls back to its
        // default of false.
        if (exception is ClientException && exception.errorCode == "duplicate_command") {
            Thread.sleep(150L) // wait 150 milliseconds
            NewRelicTracker.trackMessage("acquireToken_DUPLICATE_COMMAND")
            return acquireTokenSync(scope = scope)
        }
        val recoveredScopes = extractGrantedScopes(exception)
        // Scope recovery is tried only on a first call with the configured scopes, so the retry
        // with recovered scopes (which differ from the configured list) rethrows if it also fails,
        // instead of looping.
        if (recoveredScopes.isNullOrEmpty() || scope != configurationProvider().scopes) {
            throw exception
        }
        NewRelicTracker.trackMessage("acquireToken_scopes")
        return acquireTokenSync(scope = recoveredScopes)
    }

    fun acquireTokenSilently(
        onSuccess: (String, String) -> Unit,
        onFailure: (Exception) -> Unit,
        onCancel: (() -> Unit)? = null,
        scope: List<String> = configurationProvider().scopes,
        forceRefresh: Boolean = false
    ) {
        // The account may be null here; it is passed to forAccount as is and only logged when
        // present.
        getAccount({ acct ->
            acct?.let { logMethodEvent("acquireTokenSilently", accountToString(it)) }
            try {
                val aasp = buildSilentParameters(
                    account = acct,
                    scope = scope,
                    forceRefresh = forceRefresh,
                )

                // The wrapped onFailure retries with the granted scopes when MSAL declines some of
                // them; the retry uses default forceRefresh.
                aasp.withCallback(
                    AuthCallback(
                        onSuccess = onSuccess,
                        onFailure = { exception ->
                            val recoveredScopes = extractGrantedScopes(exception)
                            if (recoveredScopes.isNullOrEmpty()) {
                                onFailure(exception)
                            } else {
                                acquireTokenSilently(
                                    onSuccess = onSuccess,
                                    onFailure = onFailure,
                                    onCancel = onCancel,
                                    scope = recoveredScopes
                                )
                            }
                        },
                        onCancel = onCancel,
                        forceRefresh = forceRefresh
                    )
                )
                // Result arrives through AuthCallback; because no interactive authority is passed,
                // the store is only updated in SDKOAuth when forceRefresh is true.
                application.acquireTokenSilentAsync(aasp.build())
            } catch (exception: Exception) {
                onFailure(exception)

                NewRelicTracker.trackEvent(
                    "acquireTokenSilently",
                    mapOf("Exception" to exception.toString())
                )
            }
        }, onFailure)
    }

    /**
     * Returns the cached token when present; only a blank cache triggers a blocking
     * acquireTokenSync, whose token is then cached.
     */
    private fun fetchAccessToken(): String {
        var currentToken = SDKOAuth.getInstance().accessToken

        if (currentToken.isBlank()) {
            currentToken = acquireTokenSync().accessToken
            SDKOAuth.getInstance().accessToken = currentToken
        }

        return currentToken
    }

    fun getAccessTokenSafely(): String {
        // When concurrent access is disabled, callers are serialized on the MSALBusiness object,
        // so while one thread fills a blank cache, others wait and then read the cached token.
        if (configurationProvider().isConcurrentAccessEnabled) {
            val timeBeforeOp = System.currentTimeMillis()
            val accessToken = fetchAccessToken()
            NewRelicTracker.trackTime("total", System.currentTimeMillis() - timeBeforeOp)
            return accessToken
        } else {
            synchronized(MSALBusiness) {
                val timeBeforeOp = System.currentTimeMillis()
                val accessToken = fetchAccessToken()
                NewRelicTracker.trackTime("total-synchronized", System.currentTimeMillis() - timeBeforeOp)
                return accessToken
            }
        }
    }

    private fun getAccount(
        onSuccess: (IAccount?) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Initializes the client first and then re-enters this method, so callers never need to
        // call initializeApplication themselves.
        if (!::application.isInitialized) {
            initializeApplication(
                SDKOAuth.getInstance().application,
                {
                    getAccount(onSuccess, onFailure)
                },
                onFailure
            )
            return
        }

        // The stored account id is the one AuthCallback saves after an interactive login.
        val userName = storeUtilProvider().getAccountId()
        if (userName.isBlank()) {
            onSuccess(null)
            return
        }

        application.getAccount(userName, object : IMultipleAccountPublicClientApplication.GetAccountCallback {
            override fun onTaskCompleted(result: IAccount?) {
                // A null result is logged as an error but is still passed to onSuccess, so callers
                // treat it as "no account" rather than a failure.
                if (result != null) {
                    logMethodEvent("GetAccount", accountToString(result))
                } else {
                    val exception = Exception("GetAccount returns null")
                    GlobalContext.getOrNull()?.get<AnalyticsLogger>()?.log("MSALBusiness GetAccount", exception)
                    NewRelicTracker.trackEvent(
                        message = "MSALBusiness GetAccount",
                        attributes = mapOf("Exception" to exception.toString())
                    )
                }
                onSuccess(result)
            }

            override fun onError(exception: MsalException) {
                onFailure(exception)
                logException(exception, "GetAccount")
                NewRelicTracker.trackEvent(
                    message = "Get Account failure",
                    attributes = mapOf("Exception" to exception.toString())
                )
            }
        })
    }

    /**
     * Blocking lookup that assumes the client is already initialized; acquireTokenSync ensures
     * this before calling it.
     */
    @Throws(MsalException::class, InterruptedException::class)
    fun getAccountSync(): IAccount? {
        val userName = storeUtilProvider().getAccountId()
        // With no stored account id, the fallback picks the first account whose id ends with the
        // stored policy, comparing case-insensitively.
        if (userName.isBlank()) {
            // No stored account id: pick the account whose id ends with the stored policy
            GlobalContext.getOrNull()?.get<AnalyticsLogger>()?.log(
                MSALBusiness::class.java.simpleName,
                Exception("Start fallback mechanism to get account sync")
            )
            val accounts = application.accounts

            if (accounts.isNullOrEmpty()) {
                NewRelicTracker.trackMessage("Accounts is null or empty")
                return null
            }

            for (account in accounts) {
                // The stored policy defaults to the configured default policy; for example, policy
                // "B2C_1_signin" matches an account id ending in "b2c_1_signin" in any case.
                val defaultPolicy = storeUtilProvider()
                    .getPolicy(configurationProvider().defaultPolicy).lowercase(Locale.getDefault())
                if (account.id.lowercase(Locale.getDefault()).endsWith(defaultPolicy)) return account

                NewRelicTracker.trackEvent(
                    "Account doesn't end with Default Policy",
                    mapOf("Account" to account.id)
                )
            }

            NewRelicTracker.trackMessage("getAccountSync null")
            return null
        }

        // With a stored id, MSAL resolves that exact account and may return null if it is gone.
        return application.getAccount(userName)
    }

    private fun createRemoveAccountCallback(
        onFailure: (Exception) -> Unit
    ): IMultipleAccountPublicClientApplication.RemoveAccountCallback {
        // A success only logs; failures both reach onFailure and are logged and tracked.
        return object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
            override fun onRemoved() {
                logMethodEvent("RemoveAccountCallback", "Removal Succeeded")
            }

            override fun onError(exception: MsalException) {
                onFailure(exception)
                logException(exception, "RemoveAccountCallback")
                NewRelicTracker.trackEvent(
                    "RemoveAccountCallback failure",
                    mapOf("Exception" to exception.toString())
                )
            }
        }
    }

    /**
     * Returns null for any exception other than a declined-scope one; otherwise it keeps granted
     * scopes that appear as a substring of some configured scope, so the result may be empty.
     */
    private fun extractGrantedScopes(exception: Throwable): List<String>? {
        return if (exception is MsalDeclinedScopeException) {
            exception.grantedScopes?.filter { scope ->
                configurationProvider().scopes.any { it.contains(scope) }
            }
        } else {
            null
        }
    }

    private fun buildSilentParameters(
        account: IAccount?,
        scope: List<String>,
        forceRefresh: Boolean
    ): AcquireTokenSilentParameters.Builder {
        // The authority always comes from the stored policy (falling back to the default policy),
        // not from the account, so silent calls target the policy the user last signed in with.
        return AcquireTokenSilentParameters
            .Builder()
            .withScopes(scope)
            .forAccount(account)
            .forceRefresh(forceRefresh)
            .fromAuthority(
                configurationProvider()
                .getAuthority(storeUtilProvider().getPolicy(configurationProvider().defaultPolicy)).authorityUrl
            )
    }

    /**
     * Validate redirect uri supplied by user
     *
     * @param redirectUri redirect URI to be validated
     * @return true if a valid redirect URI is supplied
     */
    fun isValidRedirectUri(redirectUri: String): Boolean {
        return try {
            val uri = Uri.parse(redirectUri)
            !TextUtils.isEmpty(uri.scheme) && !TextUtils.isEmpty(uri.authority)
        } catch (e: NullPointerException) {
            false
        }
    }

    fun isInvalidRedirectUri(redirectUri: String): Boolean {
        // TextUtils.isEmpty treats an empty string as invalid before any parsing is tried.
        return TextUtils.isEmpty(redirectUri) || !isValidRedirectUri(redirectUri)
    }

    /**
     * Builds a multi-line description for logs; the ID token is written as a redaction marker and
     * never printed.
     */
    fun accountToString(account: IAccount) = buildString {
        append("Account: ").appendLine()
        append("ID: ${account.id}").appendLine()
        append("ID Token: [REDACTED]").appendLine()
        append("Auth: ${account.authority}").appendLine()
        append("Username: ${account.username}").appendLine()
    }

    /**
     * The access token is redacted; the return is null when no global Koin context is running, so
     * nothing is logged.
     */
    fun logAuthenticationResult(authenticationResult: IAuthenticationResult): Unit? {
        val message = buildString {
            append("IAuthenticationResult:").appendLine()
            append("AccessToken: [REDACTED]").appendLine()
            append("TenantId:  ${authenticationResult.tenantId}").appendLine()
            append("Expires On: ${authenticationResult.expiresOn.time}").appendLine()
            append(accountToString(authenticationResult.account)).appendLine()
        }
        return logMessage("AuthenticationCallbacks", message)
    }

    fun logMessage(methodName: String, msg: String): Unit? =
        GlobalContext.getOrNull()?.get<AnalyticsLogger>()?.log("MSALBusiness $methodName: $msg")

    fun logMethodEvent(methodName: String, msg: String): Unit? =
        GlobalContext.getOrNull()?.get<AnalyticsLogger>()?.log("MSALBusiness $methodName: $msg")

    /**
     * A null exception logs nothing and returns null; otherwise the MSAL error is formatted into
     * the message and attached.
     */
    fun logException(exception: MsalException?, message: String): Unit? = exception?.let {
        GlobalContext.getOrNull()?.get<AnalyticsLogger>()
            ?.log("MSALBusiness $message ${MsalErrorFormatter.formatError(it)}", it)
    }

    /**
     * Adapts MSAL's callback to the SDK lambdas; a non-null interactiveAuthority marks an
     * interactive login, which changes what onSuccess stores.
     */
    class AuthCallback(
        private val onSuccess: (String, String) -> Unit,
        private val onFailure: (Exception) -> Unit,
        private val onCancel: (() -> Unit)? = null,
        private val interactiveAuthority: PublicClientCacheFactory.AuthorityConfig? = null,
        private val forceRefresh: Boolean = false
    ) : AuthenticationCallback {

        override fun onCancel() {
            onCancel?.invoke()
        }

        override fun onError(exception: MsalException?) {
            // A null exception skips onFailure entirely, yet it is still logged and tracked, so
            // the caller gets no callback in that case.
            exception?.let {
                onFailure(it)
            }

            logException(exception, "AuthenticationCallback")
            NewRelicTracker.trackEvent(
                message = "AuthenticationCallback failure",
                attributes = mapOf("Exception" to exception.toString())
            )
        }

        override fun onSuccess(authenticationResult: IAuthenticationResult) {
            logAuthenticationResult(authenticationResult)
            // Only interactive logins save the policy and account id, which getAccount,
            // getAccountSync and buildSilentParameters read on later calls.
            interactiveAuthority?.let {
                storeUtilProvider().savePolicy(
                    it.policy
                )
                storeUtilProvider().saveAccountId(
                    authenticationResult.account.id
                )
            }

            // Plain silent refreshes leave the cached session untouched; interactive logins record
            // "journey_interactively", and forced silent refreshes record "journey_auto_login".
            if (forceRefresh || interactiveAuthority != null) {
                storeSession(
                    accessToken = authenticationResult.accessToken,
                    sessionsMethod = if (interactiveAuthority != null)
                        "journey_interactively"
                    else
                        "journey_auto_login"
                )
            }

            // The second value is the resolved ID token or an empty string when none can be
            // resolved, so callers always receive a non-null string.
            onSuccess(authenticationResult.accessToken, authenticationResult.resolveIdToken().orEmpty())
        }
    }

}
