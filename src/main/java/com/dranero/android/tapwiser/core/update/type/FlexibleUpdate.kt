/*
 * Decides, when an update is reported as required, whether to start the flexible in-app update
 * flow or go straight to the data-preferences check. onUpdateRequired calls handleFlexible, which
 * blocks on the IO context, checks whether the user repository has a current user, and compares
 * the client version staleness days against a configured day threshold. If staleness is missing,
 * it uses the days since the last stored dialog date instead. Starting the flow first records the
 * current time as that date. Failures, errors and skipped prompts all invoke the data-preferences
 * callback.
 */
package com.dranero.android.tapwiser.core.update.type

import com.dranero.android.beesdatasource.datasource.updateapp.UpdateAppRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsLogger
import unnamed.AppUpdateHandler
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.appupdate.AppUpdateManager

class FlexibleUpdate(
    intentSenderForResultStarter: IntentSenderForResultStarter?,
    appUpdateManager: AppUpdateManager,
    private val sdkLogs: AnalyticsLogger,
    private val checkDataPreferencesIfNeeded: () -> Unit,
    private val updateAppRepository: UpdateAppRepository,
    private val userRepository: UserRepository,
    private val coroutine: CoroutineContextProvider,
    ) : AppUpdateHandler(intentSenderForResultStarter, appUpdateManager, sdkLogs, checkDataPreferencesIfNeeded) {

    /**
     * Read once on first use; a null config value or any exception from getConfigs falls back to 1
     * day.
     */
    private val daysForSuggestedUpdate by lazy {
        runCatching { updateAppRepository.getConfigs().daysForSuggestedUpdate ?: DEFAULT_DAYS_FOR_SUGGESTED_UPDATE }
            .getOrDefault(DEFAULT_DAYS_FOR_SUGGESTED_UPDATE)
    }

    override fun getInstallStatus(): Int = 0

    override fun onUpdateFailed() {
        checkDataPreferencesIfNeeded.invoke()
    }

    override fun onUpdateError() {
        checkDataPreferencesIfNeeded.invoke()
    }

    override fun onUpdateRequired() {
        handleFlexible()
    }

    /**
     * Returns true when no date was stored (0L); otherwise truncates the elapsed time to whole
     * days, e.g. 36 hours gives 1, which passes the default threshold of 1.
     */
    private fun shouldShowDateDialog(): Boolean {
        updateAppRepository.getLastDateDialogShown().takeIf { it != 0L }?.let {
            val now = Calendar.getInstance().timeInMillis
            val storedTime = now - it
            val daysSinceLastForceUpdate = TimeUnit.DAYS.convert(storedTime, TimeUnit.MILLISECONDS)
            return daysSinceLastForceUpdate >= daysForSuggestedUpdate
        }
        return true
    }

    private fun handleFlexible() {
        runBlocking(coroutine.getIoContext()) {
            // Guests always get the update flow; logged-in users only once the version is stale enough.
            if (!hasUserLoggedIn() || isStalenessAboveThreshold()) {
                updateAppRepository.saveLastDateDialogShown(Calendar.getInstance().timeInMillis)
                startUpdateFlow()
            } else {
                checkDataPreferencesIfNeeded.invoke()
            }
        }
    }

    private suspend fun hasUserLoggedIn(): Boolean = userRepository.getCurrentUser().first() != null

    private fun isStalenessAboveThreshold(): Boolean {
        val staleness = appUpdateInfo.clientVersionStalenessDays()
        return staleness?.let {
            staleness >= daysForSuggestedUpdate
        } ?: run {
            sdkLogs.logSdkError("UpdateApp", Throwable("AppUpdateInfo clientVersionStalenessDays is null"))
            shouldShowDateDialog()
        }
    }

    companion object {
        private const val DEFAULT_DAYS_FOR_SUGGESTED_UPDATE = 1
    }
}
