/*
 * Routes account-selection navigation and reacts to activity lifecycle callbacks by opening
 * screens. navigateToChangePoc does something only when a listener has been registered through
 * setListener and the multi-contract flag is off. In that case it hands the listener a
 * NormalizedAccountModel and the screen it came from. onActivityStarted launches an
 * account-selection screen by package-relative action, choosing the module from the toggle use
 * case. The paused and stopped callbacks open the tutorial and the business-register-submitted
 * screen.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dranero.account_selection.core.Constants.ChangePocScreen
import com.dranero.android.accessmanagement.iam.action.TutorialAction
import com.dranero.android.accessmanagement.iam.ui.businessregister.activity.BusinessRegisterSubmittedActivity
import com.dranero.android.beesdatasource.datasource.account.model.Account
import com.dranero.android.sdk.featureflag.provider.enums.MultiContractFeatureFlag

class AccountSelectionNavigator(
    private val tutorialAction: TutorialAction,
    private val sdkFeatureFlagsDI: FeatureFlagProvider,
    private val getDsmAccountSelectionToggleUseCase: GetDsmAccountSelectionToggleUseCase,
) : ChangePocNavigator {
    /**
     * Written only through setListener; while null, navigateToChangePoc has no effect.
     */
    var accountSelectionCallback: AccountSelectionListener? = null
        private set

    override fun navigateToChangePoc(account: Account?, changePocScreen: ChangePocScreen) {
        // When the flag is on, the call does nothing.
        if (!sdkFeatureFlagsDI.isEnabled(MultiContractFeatureFlag.MULTI_CONTRACT_ENABLED)) {
            accountSelectionCallback?.onAccountSelectionClicked(
                NormalizedAccountModel.fromAccount(account),
                changePocScreen
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // For package "com.x" with the toggle on, the action becomes
        // "com.x.accountselection.open"; otherwise it is "com.x.legacy.accountselection.open".
        val targetNavigationModule = when (getDsmAccountSelectionToggleUseCase.isEnabled()) {
            true -> ".accountselection.open"
            else -> ".legacy.accountselection.open"
        }

        val intent = IntentFactory.createPackageIntent(
            activity,
            "${activity.packageName}$targetNavigationModule"
        )
        // Assigning the flags replaces any flags the factory set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    override fun setListener(listener: AccountSelectionListener?) {
        accountSelectionCallback = listener
    }

    override fun onActivityPaused(activity: Activity) {
        tutorialAction.openTutorial(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activity.startActivity(
            Intent(activity, BusinessRegisterSubmittedActivity::class.java)
        )
    }

    companion object
}
