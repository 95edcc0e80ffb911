/*
 * Connects the app to the FullStory SDK. initialize() uses consent and feature flags to decide
 * whether the integration is active; if it is, it identifies the current user, records the session
 * URL and routes logged errors into FullStory events. The enabled and segmentIntegrationEnabled
 * fields are set only in initialize() and guard every other public call, so anything called
 * earlier does nothing. The user id comes from the user repository, and search URLs built from
 * remote configs go to the analytics logger as user properties.
 */
package com.dranero.android.tapwiser.core.integrations.fullstory

import com.dranero.android.beesdatasource.datasource.fullstory.FullStoryRepository
import com.dranero.android.beesdatasource.datasource.fullstory.model.firebaseremoteconfig.FullStoryConfigs
import com.dranero.android.beesdatasource.datasource.user.model.database.User
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.commons.core.CoroutineContextProvider
import com.dranero.android.sdk.featureflag.provider.enums.FullStoryFeatureFlag
import com.fullstory.FS
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AnalyticsLogger
import unnamed.ConsentManager
import unnamed.FeatureFlagProvider

// ---------------------------------------------------------------------------
// FullStory analytics integration
// ---------------------------------------------------------------------------

/**
 * FullStory analytics provider.
 */
class FullStory(
    private val sdkLogs: AnalyticsLogger,
    private val sdkFeatureFlags: FeatureFlagProvider,
    private val userRepository: UserRepository,
    private val fullStoryRepository: FullStoryRepository,
    private val coroutine: CoroutineContextProvider,
    private val dataConsentUsage: ConsentManager
) {

    /**
     * Stays false until initialize() runs; each SDK call below checks it first.
     */
    private var enabled = false
    /**
     * When true, FS.identify and FS.anonymize are skipped, while events, logs and user vars still
     * go to FullStory.
     */
    private var segmentIntegrationEnabled = false
    /**
     * Empty until the SDK's ready listener fires, so getSessionUrl() returns "" before then.
     */
    private var sessionUrl: String = ""

    enum class FullStoryEvent(val eventName: String) {
        NETWORK_DNS_POPUP_ERROR("networkDNSPopupError")
    }

    /**
     * Uses the same segment guard as the FS.identify call in identifyUser, so anonymizing happens
     * here only where identifying also does.
     */
    fun anonymize() {
        if (enabled && !segmentIntegrationEnabled) {
            FS.anonymize()
        }
    }

    /**
     * Takes only the first emission of the user flow; any exception is logged and becomes null.
     */
    private suspend fun getCurrentUser(): User? = try {
        userRepository.getCurrentUser().first()
    } catch (e: Throwable) {
        sdkLogs.logError("FullStoryManager", e.message, e)
        null
    }

    // Fills the org and user placeholders of a configured search URL; blank URLs give null.
    fun buildSearchUrl(userId: String, url: String): String? =
        if (url.isNotBlank()) {
            // Example: with userId "42", "search/#ORG_ID#/#USER_ID#" becomes "search/" +
            // FULLSTORY_ORG_ID + "/42"; every occurrence of each tag is replaced.
            url.replace(FULLSTORY_ORG_ID_TAG, FULLSTORY_ORG_ID).replace(FULLSTORY_USER_ID, userId)
        } else {
            null
        }

    fun buildUserVars(userId: String?, crashlyticsUrl: String): HashMap<String, String?> {
        val userVars = HashMap<String, String?>()
        // A blank URL leaves the map empty, which makes identifyUser skip FS.setUserVars; a null
        // userId keeps the key but maps it to null.
        if (crashlyticsUrl.isNotBlank()) {
            userVars["crashlyticsURLAndroidApp"] =
                if (userId != null) crashlyticsUrl.replace(FULLSTORY_USER_ID, userId) else null
        }
        return userVars
    }

    fun getSessionUrl() = sessionUrl

    /**
     * Blocks the calling thread until the user lookup on the IO context finishes; returns null
     * when there is no user or the lookup failed.
     */
    fun getUserId(): String? = runBlocking(coroutine.getIoContext()) {
        getCurrentUser()?.userID
    }

    fun initialize() {
        // Both conditions must hold: isDataConsentGiven() returns false and the FULLSTORY_ENABLE
        // flag is on. enabled is assigned before identifyUser() because that method does nothing
        // while it is false.
        enabled = !dataConsentUsage.isDataConsentGiven() &&
            sdkFeatureFlags.isFeatureEnabled(FullStoryFeatureFlag.FULLSTORY_ENABLE)
        segmentIntegrationEnabled =
            sdkFeatureFlags.isFeatureEnabled(FullStoryFeatureFlag.IS_FULLSTORY_SEGMENT_INTEGRATION_ENABLED)
        if (enabled) {
            identifyUser()
            // Stores the session URL for getSessionUrl() and mirrors it as the FSSessionURL user
            // property.
            FS.setReadyListener {
                val currentSessionURL = it.currentSessionURL
                sessionUrl = currentSessionURL
                sdkLogs.setUserProperty("FSSessionURL", currentSessionURL)
            }
            // From here on, errors passed to the logger's callback become nonFatalException events
            // through reportNonFatal.
            sdkLogs.setErrorCallback { reportNonFatal(it) }
            FS.restart()
        }
        val status = "isEnabled: $enabled, isFullStoryIntegrationEnable: $segmentIntegrationEnabled"
        sdkLogs.logInfo("FullStoryManager", "FullStory initialization status: ($status)")
    }

    fun reportNonFatal(throwable: Throwable?) {
        if (enabled) {
            // A null throwable, or a null or blank message, sends nothing.
            val message = throwable?.message ?: ""
            if (message.isNotBlank()) {
                val eventProperties = HashMap<String, String>()
                eventProperties["errorMessage"] = message
                FS.event("nonFatalException", eventProperties)
                FS.log(FS.LogLevel.ERROR, message)
            }
        }
    }

    fun trackEvent(event: FullStoryEvent) {
        if (enabled) {
            FS.event(event.eventName, emptyMap<String, Any>())
        }
    }

    fun identifyUser() {
        if (enabled) {
            // Without a user id, no configs are fetched and no id or properties are set.
            val userId = getUserId()
            if (userId != null) {
                // A failed config fetch is logged and treated as null, so each URL below falls
                // back to "" and is skipped, while the user id is still set.
                val configs: FullStoryConfigs? = try {
                    fullStoryRepository.getConfigs()
                } catch (e: Throwable) {
                    sdkLogs.logError("FullStoryManager", e.message, e)
                    null
                }
                sdkLogs.setUserId(userId)
                // With Segment integration on, FullStory identification is left out, but the
                // logger still receives the user id.
                if (!segmentIntegrationEnabled) {
                    FS.identify(userId)
                }
                val userSearchUrl = buildSearchUrl(userId, configs?.fsUserSearchURL ?: "")
                val userCrashedSearchUrl = buildSearchUrl(userId, configs?.fsUserCrashedSearchURL ?: "")
                if (userSearchUrl != null) {
                    sdkLogs.setUserProperty("FSUserSearchURL", userSearchUrl)
                }
                if (userCrashedSearchUrl != null) {
                    sdkLogs.setUserProperty("FSUserCrashedSearchURL", userCrashedSearchUrl)
                }
                val userVars = buildUserVars(userId, configs?.crashlyticsURLAndroidApp ?: "")
                if (userVars.isNotEmpty()) {
                    FS.setUserVars(userVars)
                }
            }
        }
    }
}

/**
 * buildSearchUrl swaps FULLSTORY_ORG_ID_TAG for this value; FULLSTORY_USER_ID is the user
 * placeholder in both the search and Crashlytics URLs.
 */
private const val FULLSTORY_ORG_ID = "FULLSTORY_ORG_ID"
private const val FULLSTORY_USER_ID = "#USER_ID#"
private const val FULLSTORY_ORG_ID_TAG = "#ORG_ID#"
