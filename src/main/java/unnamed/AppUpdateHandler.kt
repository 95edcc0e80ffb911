/*
 * Drives an in-app update from an AppUpdateInfo. A subclass supplies the outcome callbacks and the
 * update type, and handleInstallStatus and handleUpdateAvailability choose which callback runs.
 * appUpdateInfo must be assigned before any of these methods is used.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

abstract class AppUpdateHandler(
    private var intentSenderForResultStarter: IntentSenderForResultStarter?,
    private val appUpdateManager: AppUpdateManager,
    private val sdkLogs: AnalyticsLogger,
    private val checkDataPreferencesIfNeeded: () -> Unit
) {
    /**
     * Reading it while unassigned throws; in startUpdateFlow that exception is caught and ends in
     * onUpdateError.
     */
    lateinit var appUpdateInfo: AppUpdateInfo

    abstract fun onUpdateFailed()
    abstract fun onUpdateRequired()
    abstract fun onUpdateError()
    abstract fun getInstallStatus(): Int

    fun handleInstallStatus() {
        when (appUpdateInfo.installStatus()) {
            InstallStatus.DOWNLOADED -> appUpdateManager.completeUpdate()
            // With no known install status, it checks whether an update exists; if none does,
            // checkDataPreferencesIfNeeded runs instead.
            InstallStatus.UNKNOWN -> handleUpdateAvailability()
            else -> onUpdateFailed()
        }
    }

    fun handleUpdateAvailability() {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            onUpdateRequired()
        } else {
            checkDataPreferencesIfNeeded()
        }
    }

    fun startUpdateFlow() {
        runCatching {
            // A missing starter becomes an exception, so it takes the same onFailure path as a
            // failed start.
            val starter = intentSenderForResultStarter ?: throw Exception()
            // The value from getInstallStatus is passed as the update type and 333 as the request
            // code.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                getInstallStatus(),
                starter,
                333
            )
        }.onFailure { exception ->
            sdkLogs.logSdkError("UpdateApp", exception)
            onUpdateError()
        }
    }

    companion object
}
