package com.dranero.android.tapwiser.core.integrations.firebase

import com.dranero.android.beesdatasource.datasource.remoteconfigupdate.repository.RemoteConfigUpdateRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.tapwiser.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import unnamed.AnalyticsLogger

/**
 * Remote Config Data Source
 */
class FirebaseRemoteConfigFetcher(
    private val sdkLogs: AnalyticsLogger,
    private val scope: CoroutineScope,
    private val coroutine: CoroutineContextProvider,
    private val firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig,
    private val remoteConfigUpdateRepository: RemoteConfigUpdateRepository,
) {

    private val logTag = "FirebaseRemoteConfigFetcher"

    /**
     * Fetch and activate Firebase Remote Config.
     *
     * @param onSuccess callback when fetch and activate success
     * @param onFailure callback when fetch and activate failed
     * @param onComplete callback when fetch and activate task is complete
     */
    fun fetchAndActivate(
        onSuccess: () -> Unit = {},
        onFailure: (exception: Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        // The fetch starts on the IO context. Listeners added without an executor run on the main
        // thread.
        scope.launch(coroutine.getIoContext()) {
            firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    // Mark the config as up to date for this app version
                    if (task.isSuccessful) {
                        // This clears the stale flag that a config push sets. It is cleared only
                        // on success, so a failed fetch leaves the flag set.
                        remoteConfigUpdateRepository.setShouldUpdate(false)
                        // Records which app version the fetched config belongs to.
                        remoteConfigUpdateRepository.setAppVersion(BuildConfig.VERSION_NAME)
                    }
                    // Runs whether the fetch succeeded or failed.
                    onComplete()
                }
                .addOnSuccessListener {
                    sdkLogs.logInfo(logTag, "FirebaseRemoteConfig fetched and activated")
                    onSuccess()
                }
                .addOnFailureListener { exception ->
                    sdkLogs.logError(logTag, "FirebaseRemoteConfig error: ${exception.message}", null)
                    // The exception message may be null, so the exception itself is passed along
                    // too.
                    sdkLogs.logException(logTag, exception.message.orEmpty(), exception)
                    onFailure(exception)
                }
        }
    }
}
