/*
 * Decides which settings options appear and handles the side effects the fragment leaves to it.
 * options() walks the Option enum in declaration order and asks a use case about four entries;
 * every other entry is kept. version() and onOptionClicked() wrap their calls in runCatching and
 * report failures to the analytics logger. The fragment calls onOptionClicked before its own
 * navigation, so every option gets a tracking event.
 */
package com.dranero.account.orchestrator.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmDeleteUserAccountToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmMultiLanguageToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmSettingsToggleUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementFeatureEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementPendingRequestsQuantityUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetAccessibilityStatementEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetDeleteAccountEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMultiLanguageEnableUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetNotificationsEnabledUseCase
import com.dranero.account.orchestrator.navigation.RateReviewActions
import com.dranero.account.orchestrator.navigation.SettingsActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/**
 * The settings page: the options their flags allow, in order, and the app's version; rating the
 * app opens its store page. The access-management use cases and the settings actions are the
 * module's for access management's entry, whose screens are not in this build.
 */
class SettingsViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val getMultiLanguageEnableUseCase: GetMultiLanguageEnableUseCase,
    private val getDeleteAccountEnabledUseCase: GetDeleteAccountEnabledUseCase,
    private val myAccountTracker: MyAccountTracker,
    private val getAccessibilityStatementEnabledUseCase: GetAccessibilityStatementEnabledUseCase,
    private val getAccessManagementFeatureEnabledUseCase: GetAccessManagementFeatureEnabledUseCase,
    private val settingsActions: SettingsActions,
    private val getAccessManagementPendingRequestsQuantityUseCase: GetAccessManagementPendingRequestsQuantityUseCase,
    private val getMembershipHexaDsmSettingsToggleUseCase: GetMembershipHexaDsmSettingsToggleUseCase,
    private val getMembershipHexaDsmMultiLanguageToggleUseCase: GetMembershipHexaDsmMultiLanguageToggleUseCase,
    private val rateReviewActions: RateReviewActions,
    private val getMembershipHexaDsmDeleteUserAccountToggleUseCase: GetMembershipHexaDsmDeleteUserAccountToggleUseCase,
    private val getNotificationsEnabledUseCase: GetNotificationsEnabledUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    private val buildVersionUtils: BuildVersionUtils,
) : ViewModel() {

    /**
     * Declaration order is the order on screen, because options() filters values() without
     * sorting.
     */
    enum class Option { LANGUAGE, NOTIFICATIONS, TERMS_AND_CONDITIONS, PRIVACY_POLICY, ACCESSIBILITY_STATEMENT, RATE_APP, DELETE_ACCOUNT, SIGN_OUT }

    /**
     * The four use cases are invoked on every call, so the list reflects their current answers.
     * TERMS_AND_CONDITIONS, PRIVACY_POLICY, RATE_APP and SIGN_OUT fall to else and always appear.
     */
    fun options(): List<Option> = Option.values().filter {
        when (it) {
            Option.LANGUAGE -> getMultiLanguageEnableUseCase()
            Option.NOTIFICATIONS -> getNotificationsEnabledUseCase()
            Option.ACCESSIBILITY_STATEMENT -> getAccessibilityStatementEnabledUseCase()
            Option.DELETE_ACCOUNT -> getDeleteAccountEnabledUseCase()
            else -> true
        }
    }

    /** Whether the page is the hexa DSM one (its options' hexa DSM flows). */
    fun isHexaDsm(): Boolean = getMembershipHexaDsmSettingsToggleUseCase.isHexaDsmSettingsEnabled() &&
        getMembershipHexaDsmMultiLanguageToggleUseCase.isHexaDsmMultiLanguageEnabled() &&
        getMembershipHexaDsmDeleteUserAccountToggleUseCase.isHexaDsmDeleteUserAccountEnabled()

    /**
     * A failure to read the version is logged and turned into an empty string, so the page still
     * renders.
     */
    fun version(): String = runCatching { buildVersionUtils.versionName() }
        .onFailure { analyticsLogger.logError(TAG, it.message, it) }.getOrDefault("")

    fun onOptionClicked(option: Option, context: Context) {
        // The event name is the enum name in lowercase: for example, DELETE_ACCOUNT becomes
        // "delete_account". Renaming an entry therefore changes the tracked event.
        myAccountTracker.trackOptionClicked(option.name.lowercase())
        // Only RATE_APP is acted on here. A failure to open the review is logged rather than
        // thrown to the click.
        if (option == Option.RATE_APP) {
            runCatching { rateReviewActions.openRateReview(context) }
                .onFailure { analyticsLogger.logError(TAG, it.message, it) }
        }
    }

    private companion object {
        /**
         * Tag shared by both error logs in this class.
         */
        const val TAG = "Settings"
    }
}
