package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.beesdatasource.datasource.accountselection.repository.AccountSelectionRepository
import com.dranero.android.beesdatasource.datasource.logout.repository.LogoutRepository
import com.dranero.android.beesdatasource.datasource.multicontractaccount.repository.MultiContractAccountRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.provider.UserDatabaseProvider
import com.dranero.android.sdk.network.NetworkUnauthenticatedException
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Signs in through the sign-in SDK and hands over to the main screen (the app's "open" action, the
 * link the app was opened with waiting in DeeplinkState);
 * the session integrations (FullStory, sponsored data, privacy preferences) follow the user when
 * they are bound.
 */
internal class IAMActionsImpl(
    private val context: Context,
    private val sdkLogs: AnalyticsLogger,
    private val fullStoryActions: FullStoryActions?,
    private val sponsorshipActions: SponsorshipActions?,
    private val privacyCallbacks: PrivacyCallbacks?,
    private val startable: Startable,
    private val logoutRepository: LogoutRepository,
    private val accountSelectionRepository: AccountSelectionRepository,
    private val multiContractAccountRepository: MultiContractAccountRepository,
    private val userDatabaseProvider: UserDatabaseProvider
) : IAMActions {

    override fun signIn(activity: Activity, referral: Boolean) {
        startable.start()
        SDKOAuth.getInstance().signIn(
            activity = activity,
            onSuccess = { _, idToken -> selectAccountAndOpenMain(activity, idToken) },
            onFailure = { error -> sdkLogs.logError(TAG, error.message, error) },
            onCancel = { activity.finish() }
        )
    }

    /**
     * The signed-in user (the sign-in account's object id, its id less the policy) is stored with
     * their accounts from the backend, the first one current (the POC tray changes it), and the name,
     * e-mail and phone of their ID token's claims, before the main screen opens.
     */
    private fun selectAccountAndOpenMain(activity: Activity, idToken: String) {
        val storeUtil = SDKOAuth.getInstance().storeUtil
        val userId = storeUtil.getAccountId().removeSuffix("-" + storeUtil.getPolicy(SDKOAuth.getInstance().configuration.defaultPolicy))
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val accounts = accountSelectionRepository.getAccounts(userId)
                    multiContractAccountRepository.addAccounts(accounts)
                    val claims = idTokenClaims(idToken)
                    userDatabaseProvider.addUser(
                        User(
                            userID = userId, accountIds = accounts.map { it.accountId },
                            name = claims?.optString("name")?.ifEmpty { null },
                            email = (claims?.optJSONArray("emails")?.optString(0) ?: claims?.optString("email"))?.ifEmpty { null },
                            phone = claims?.optString("phone_number")?.ifEmpty { null },
                            currentAccount = accounts.firstOrNull()?.toAccount(), currentMultiContractAccount = accounts.firstOrNull()
                        )
                    )
                }
            }.onSuccess { openMain(activity) }.onFailure {
                sdkLogs.logError(TAG, it.message, it)
                signOut(activity, isHardLogout = false, isSoftLogout = false, cause = null)
            }
        }
    }

    private fun openMain(activity: Activity) {
        fullStoryActions?.identifyUser()
        sponsorshipActions?.setSessionAttributes()
        val intent = Intent(activity.packageName + OPEN_ACTION_SUFFIX).setPackage(activity.packageName)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun signOut(
        context: Context,
        isHardLogout: Boolean,
        isSoftLogout: Boolean,
        cause: NetworkUnauthenticatedException?
    ) {
        cause?.let { sdkLogs.logError(TAG, it.message, it) }
        fullStoryActions?.anonymize()
        sponsorshipActions?.anonymize()
        if (isHardLogout) {
            SDKOAuth.getInstance().signOut(
                onSuccess = { clearDataAndRestart(context) },
                onFailure = { error -> sdkLogs.logError(TAG, error.message, error) }
            )
        } else {
            SDKOAuth.getInstance().invalidateAccessToken(if (isSoftLogout) "softLogout" else "signOut")
            clearDataAndRestart(context)
        }
    }

    /** The signed-out user's data (user, accounts, cart, checkout choices) goes before the restart. */
    private fun clearDataAndRestart(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { logoutRepository.cleanDataBase() }.onFailure { sdkLogs.logError(TAG, it.message, it) }
            withContext(Dispatchers.Main) { context.restartApp() }
        }
    }

    /** The claims of a JWT ID token (its payload, base64url JSON); null for a token of another form. */
    private fun idTokenClaims(idToken: String): JSONObject? = runCatching {
        JSONObject(String(Base64.decode(idToken.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    }.getOrNull()

    override fun goToPrivacyPreferences(activity: FragmentActivity) {
        privacyCallbacks?.openPrivacyPreferences(activity)
    }

    companion object {
        private const val TAG = "IAMActions"
        const val OPEN_ACTION_SUFFIX = ".tapwiser.open"
    }
}
