/*
 * Logs a failed user activation under the UserActivation tag, then still launches the base app
 * activity from the splash screen.
 */
package com.dranero.android.tapwiser.ui

internal class ContinueAppFlowErrorHandler(private val activity: SplashActivity) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        activity.sdkLogs.logSdkError("UserActivation", exception)
        activity.baseAppActions.launchActivity(activity)
    }
}
