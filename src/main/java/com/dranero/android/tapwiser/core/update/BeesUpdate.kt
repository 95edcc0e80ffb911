/*
 * Ties three sources into one start-up step: the update repository's config, Play's
 * AppUpdateManager, and a FlexibleUpdate built fresh for each check and given the same consent
 * step to run when it is done. Failures from the config and from Play are logged through the
 * analytics logger before the flow moves on.
 */
package com.dranero.android.tapwiser.core.update

import com.dranero.android.beesdatasource.datasource.updateapp.UpdateAppRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.tapwiser.core.update.type.FlexibleUpdate
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import unnamed.AnalyticsLogger
import unnamed.ConsentManager

/**
 * The start's update check: when the remote config suggests updates, Play's update info decides
 * whether the flexible update is offered. Whatever happens, the data preferences are checked next
 * and then [checkForUpdate]'s continuation runs.
 */
class BeesUpdate(
    private val appVersionName: String,
    private val appUpdateManager: AppUpdateManager,
    private val intentSenderStarter: IntentSenderForResultStarter?,
    private val sdkLogs: AnalyticsLogger,
    private val updateAppRepository: UpdateAppRepository,
    private val userRepository: UserRepository,
    private val coroutine: CoroutineContextProvider,
    private val consentManager: ConsentManager
) {

    fun checkForUpdate(onFinished: () -> Unit) {
        // onFinished is not run here. It is registered as the consent manager's change listener,
        // so it runs when that manager fires it.
        val checkDataPreferencesIfNeeded = { consentManager.setConsentChangeListener(onFinished) }
        // A getConfigs that throws is logged and then treated like a missing config.
        val configs = runCatching { updateAppRepository.getConfigs() }
            .onFailure { sdkLogs.logSdkError("UpdateApp", it) }
            .getOrNull()
        // A null config or a null flag counts as disabled, e.g. after a failed config read.
        if (configs?.suggestedUpdateEnabled != true) {
            checkDataPreferencesIfNeeded()
            return
        }
        val handler = FlexibleUpdate(
            intentSenderStarter,
            appUpdateManager,
            sdkLogs,
            checkDataPreferencesIfNeeded,
            updateAppRepository,
            userRepository,
            coroutine
        )
        sdkLogs.logVerbose("UpdateApp", "Checking for an update of $appVersionName")
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                handler.appUpdateInfo = info
                // appUpdateInfo must be set before handleInstallStatus, which works from it.
                handler.handleInstallStatus()
            }
            .addOnFailureListener { error ->
                sdkLogs.logSdkError("UpdateApp", error)
                checkDataPreferencesIfNeeded()
            }
    }
}
