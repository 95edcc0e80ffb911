/*
 * Implements ConsentManager over DataConsentApi, and most calls run only when the
 * DATA_CONSENT_ENABLED flag is on. setConsentChangeListener starts the consent SDK with the
 * configured locale and an optional profile-sync request built from the current user. It calls
 * onComplete on success, on failure, or at once when the flag is off. The user id is read by
 * blocking on the IO context. dataConsentUpdated restarts the app after a one-second delay on the
 * main looper. The private Function0 classes each wrap one SDK read or call through the outer
 * instance.
 */
package com.dranero.android.tapwiser.core.integrations.dataconsent

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import com.dranero.android.beesdatasource.datasource.dataconsent.repository.DataConsentRepository
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.featureflag.provider.enums.DataConsentFeatureFlag
import com.dranero.android.tapwiser.argentina.R
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.ApiKeyProvider
import unnamed.AnalyticsLogger
import unnamed.ConsentManager
import unnamed.ConsentOptions
import unnamed.ConsentParams
import unnamed.DataConsentApi
import unnamed.FeatureFlagProvider
import unnamed.ProfileSyncRequest
import unnamed.restartApp

class DataConsentUsageImpl(
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val sdkLogs: AnalyticsLogger,
    private val dataConsentSDK: DataConsentApi,
    private val keysRepository: ApiKeyProvider,
    private val context: Context,
    private val coroutine: CoroutineContextProvider,
    private val userRepository: UserRepository,
    private val dataConsentRepository: DataConsentRepository,
    private val beesConfigurationRepository: BeesConfigurationRepository
) : ConsentManager {

    /**
     * The endpoint is read once from a string resource at construction time.
     */
    private val oneTrustDomainEndpoint = context.getString(R.string.com_onetrust_domain_endpoint)

    override fun initialize() {
        runIfDataConsentEnabled {
            // A failed or empty user lookup gives null, so the identifier override is skipped.
            val userId = getUserId()
            if (userId != null) {
                dataConsentSDK.overrideUserIdentifier(userId)
            }
        }
    }

    override fun showConsentNotification(activity: FragmentActivity) {
        runIfDataConsentEnabled {
            dataConsentSDK.showPreferencesDialog(activity)
        }
    }

    override fun showPreferenceCenterUI(activity: FragmentActivity, listener: ConsentOptions?) {
        runIfDataConsentEnabled {
            dataConsentSDK.showPreferenceCenter(activity, listener)
        }
    }

    override fun showDataConsentUI(activity: FragmentActivity) {
        runIfDataConsentEnabled {
            dataConsentSDK.showConsentPurposes(activity)
        }
    }

    override fun dataConsentUpdated() {
        // This is not gated by the flag; the restart is posted 1000 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(::refreshAfterConsentUpdate, 1000)
    }

    override fun showPreferenceCenterOverlay(activity: FragmentActivity, listener: ConsentOptions?) {
        runIfDataConsentEnabled {
            dataConsentSDK.showSetupUi(activity, listener)
        }
    }

    override fun isConsentRequired(): Boolean {
        // All three must hold. For example, if the SDK wants the banner and consent is enabled but
        // DISABLE_PREFERENCE_CENTER_ON_SPLASH is on, the result is false.
        return dataConsentSDK.shouldShowBanner && isPreferenceCenterAvailable() &&
            !sdkFeatureFlags.isFeatureEnabled(DataConsentFeatureFlag.DISABLE_PREFERENCE_CENTER_ON_SPLASH)
    }

    override fun setConsentChangeListener(onComplete: () -> Unit) {
        // With the flag off, the SDK is never started and the caller continues at once on the same
        // thread.
        if (!isPreferenceCenterAvailable()) {
            onComplete()
            return
        }
        val locale = beesConfigurationRepository.getLocale()
        // For a locale such as es_AR, this passes language "es" and country "AR".
        val language = locale.language
        val country = locale.country
        val consentParams = ConsentParams(
            language = language,
            country = country,
            isAddIdentifier = true
        )
        dataConsentSDK.startSdk(
            oneTrustDomainEndpoint,
            keysRepository.dataConsentApiKey(),
            consentParams,
            buildUiConfig(),
            object : OTCallback {
                override fun onFailure(otErrorResponse: OTResponse) {
                    sdkLogs.logInfo("DataUsageConsent", otErrorResponse.toString())
                    // Failure still completes, so the caller's flow is not blocked by an SDK
                    // error.
                    onComplete()
                }

                override fun onSuccess(otSuccessResponse: OTResponse) {
                    sdkLogs.logInfo("DataUsageConsent", otSuccessResponse.toString())
                    // Success and failure behave the same except for what is logged.
                    onComplete()
                }
            }
        )
    }

    /**
     * This is true only when the flag is on and performance consent is not given. For example,
     * flag on and isPerformanceConsented true gives false.
     */
    override fun isDataConsentGiven(): Boolean = isConsentFeatureEnabled() && !isFullStoryEnabled()

    /**
     * This computes the same value as isDataConsentGiven, because both helpers read
     * isPerformanceConsented.
     */
    override fun isConsentNotificationNeeded(): Boolean = isConsentFeatureEnabled() && !isSegmentEnabled()

    override fun isPreferenceCenterAvailable(): Boolean {
        return sdkFeatureFlags.isFeatureEnabled(DataConsentFeatureFlag.DATA_CONSENT_ENABLED)
    }

    override fun isUserConsentGiven(userID: String): Boolean {
        // This returns true while the consent notification has not yet been marked as viewed for
        // this userID.
        return !dataConsentRepository.hasDataConsentNotificationViewed(userID)
    }

    private fun isEnabledOrFalse(block: () -> Boolean): Boolean {
        // When the flag is off, block is never evaluated, so the SDK is not queried.
        return if (isPreferenceCenterAvailable()) {
            block()
        } else false
    }

    private suspend fun getCurrentUser(): User? {
        return try {
            // Only the first emission is taken. An empty flow makes first() throw
            // NoSuchElementException, which the catch below turns into null.
            userRepository.getCurrentUser().first()
        } catch (e: Throwable) {
            sdkLogs.logException("DataUsageConsent", "User not logged", e)
            null
        }
    }

    override fun setDataConsentNotificationViewed(userID: String) {
        dataConsentRepository.setDataConsentNotificationViewed(userID)
    }

    private fun buildUiConfig(): ProfileSyncRequest? {
        // When no user is found this returns null, and startSdk receives no profile-sync request.
        return getUserId()?.let {
            ProfileSyncRequest(
                shouldSyncProfile = true,
                token = "",
                userID = it
            )
        }
    }

    private fun getUserId(): String? {
        // This blocks the calling thread until the IO lookup finishes; initialize and
        // setConsentChangeListener both call it.
        return runBlocking(coroutine.getIoContext()) {
            getCurrentUser()?.userID
        }
    }

    private fun isConsentFeatureEnabled(): Boolean {
        return isPreferenceCenterAvailable()
    }

    private fun isFullStoryEnabled(): Boolean = isEnabledOrFalse { dataConsentSDK.isPerformanceConsented }

    private fun isSegmentEnabled(): Boolean = isEnabledOrFalse { dataConsentSDK.isPerformanceConsented }

    private fun runIfDataConsentEnabled(block: () -> Unit) {
        // The result is Unit either way; the branch only decides whether block runs.
        return if (isPreferenceCenterAvailable()) block()
        else Unit
    }

    private fun refreshAfterConsentUpdate() {
        context.restartApp()
    }

    /**
     * This reads the functional-consent state through the outer instance each time it is invoked.
     */
    private class IsFunctionalCategoryEnabled(private val impl: DataConsentUsageImpl) : Function0<Boolean> {
        override fun invoke(): Boolean {
            return impl.dataConsentSDK.isFunctionalConsented
        }
    }

    private class IsBrazeEnabled(private val impl: DataConsentUsageImpl) : Function0<Boolean> {
        override fun invoke(): Boolean {
            return impl.dataConsentSDK.isTargetingConsented
        }
    }

    /**
     * This is the inverse of shouldShowBanner: true once the SDK no longer asks for the banner.
     */
    private class IsPreferenceCenterUIAlreadyShown(private val impl: DataConsentUsageImpl) : Function0<Boolean> {
        override fun invoke(): Boolean {
            return !impl.dataConsentSDK.shouldShowBanner
        }
    }

    private class ShowBannerUIIfNecessary(
        private val impl: DataConsentUsageImpl,
        private val activity: FragmentActivity
    ) : Function0<Unit> {
        override fun invoke() {
            // This delegates to showSetupBanner on the activity captured at construction.
            impl.dataConsentSDK.showSetupBanner(activity)
        }
    }

    private class ShowBannerUI(
        private val impl: DataConsentUsageImpl,
        private val activity: FragmentActivity
    ) : Function0<Unit> {
        override fun invoke() {
            // Unlike ShowBannerUIIfNecessary, this calls showBannerUi directly.
            impl.dataConsentSDK.showBannerUi(activity)
        }
    }

    private class SetIdentifier(
        private val impl: DataConsentUsageImpl,
        private val userIdentifier: String
    ) : Function0<Unit> {
        override fun invoke() {
            // This makes the same identifier override that initialize does, but with a
            // caller-supplied identifier.
            impl.dataConsentSDK.overrideUserIdentifier(userIdentifier)
        }
    }
}
