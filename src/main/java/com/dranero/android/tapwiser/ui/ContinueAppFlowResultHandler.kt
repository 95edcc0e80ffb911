/*
 * On success it launches the base app activity; on failure it runs the account invitation deep
 * link first and only then clears the stored deep link state.
 */
package com.dranero.android.tapwiser.ui

internal class ContinueAppFlowResultHandler(private val activity: SplashActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success)
            activity.baseAppActions.launchActivity(activity)
        else {
            activity.accountInvitationDeepLink()
            activity.deeplinkState.clear()
        }
    }
}
