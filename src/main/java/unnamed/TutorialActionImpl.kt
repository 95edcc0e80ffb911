package unnamed

import android.app.Activity
import com.dranero.android.accessmanagement.iam.action.TutorialAction
import com.dranero.android.sdk.featureflag.provider.enums.TutorialFeatureFlag

/**
 * Opens the tutorial module (its "<package>.tutorial.open" action) while the tutorial is on; with
 * no tutorial screen installed nothing opens.
 */
class TutorialActionImpl(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkLogs: AnalyticsLogger,
) : TutorialAction {

    override fun openTutorial(activity: Activity) {
        if (!sdkFeatureFlags.isFeatureEnabled(TutorialFeatureFlag.TUTORIAL_ENABLED)) return
        val intent = IntentFactory.createPackageIntent(activity, "${activity.packageName}.tutorial.open")
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            sdkLogs.logInfo("TutorialAction", "No tutorial screen to open")
        }
    }
}
