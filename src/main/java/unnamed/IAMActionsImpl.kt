package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.dranero.android.accessmanagement.iam.IAMActions
import com.dranero.android.sdk.network.NetworkUnauthenticatedException
import com.dranero.android.sdk.oauth.b2c.SDKOAuth
import com.dranero.android.tapwiser.core.integrations.sponsorship.SponsorshipActions

/**
 * Signs in through the sign-in SDK and hands over to the main screen (the app's "open" action);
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
    private val deeplinkState: DeeplinkState
) : IAMActions {

    override fun signIn(activity: Activity, referral: Boolean) {
        startable.start()
        SDKOAuth.getInstance().signIn(
            activity = activity,
            onSuccess = { _, _ -> openMain(activity) },
            onFailure = { error -> sdkLogs.logError(TAG, error.message, error) },
            onCancel = { activity.finish() }
        )
    }

    private fun openMain(activity: Activity) {
        fullStoryActions?.identifyUser()
        sponsorshipActions?.setSessionAttributes()
        val intent = Intent(activity.packageName + OPEN_ACTION_SUFFIX).setPackage(activity.packageName)
        deeplinkState.uri?.let { intent.data = it }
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
                onSuccess = { context.restartApp() },
                onFailure = { error -> sdkLogs.logError(TAG, error.message, error) }
            )
        } else {
            SDKOAuth.getInstance().invalidateAccessToken(if (isSoftLogout) "softLogout" else "signOut")
            context.restartApp()
        }
    }

    override fun goToPrivacyPreferences(activity: FragmentActivity) {
        privacyCallbacks?.openPrivacyPreferences(activity)
    }

    companion object {
        private const val TAG = "IAMActions"
        const val OPEN_ACTION_SUFFIX = ".tapwiser.open"
    }
}
