/*
 * Holds the hub's state for the fragment: a greeting string and the cells to show, published as
 * StateFlows. On creation it works in order. It loads the display name, queries access-management
 * pending requests when that feature is on, and runs every cell's load. Then it filters the cells
 * by isShown and publishes them. A failure in the name or in a cell is logged and does not stop
 * the rest. Settings taps and deep links go through SettingsActions, or to the first shown cell
 * that claims the link's path.
 */
package com.dranero.account.orchestrator.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.account.orchestrator.core.usecase.GetAccountsQuantityUseCase
import com.dranero.account.orchestrator.core.usecase.GetDisplayNameUseCase
import com.dranero.account.orchestrator.core.usecase.GetMembershipHexaDsmTopNavigationToggleUseCase
import com.dranero.account.orchestrator.core.usecase.GetMultiContractEnableUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementFeatureEnabledUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementOnboardViewedUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.GetAccessManagementPendingRequestsQuantityUseCase
import com.dranero.account.orchestrator.core.usecase.accessmanagement.ShouldShowNewRequestAlertUseCase
import com.dranero.account.orchestrator.core.usecase.settings.GetMyAccountHubSettingsEnabledUseCase
import com.dranero.account.orchestrator.navigation.RateReviewActions
import com.dranero.account.orchestrator.navigation.SettingsActions
import com.dranero.account.orchestrator.trackers.AccessManagementTracker
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/**
 * The account hub: the greeting, the cells whose flags allow them (each loaded first), the
 * settings, and a link's direction opened on the section that it names.
 */
class MyAccountHubViewModel(
    private val tracker: MyAccountTracker,
    private val featureFlagProvider: FeatureFlagProvider,
    private val cellViewModels: List<MyAccountCellViewModel>,
    private val analyticsLogger: AnalyticsLogger,
    private val getAccessManagementFeatureEnabledUseCase: GetAccessManagementFeatureEnabledUseCase,
    private val getAccessManagementOnboardViewedUseCase: GetAccessManagementOnboardViewedUseCase,
    private val getAccessManagementPendingRequestsQuantityUseCase: GetAccessManagementPendingRequestsQuantityUseCase,
    private val accessManagementTracker: AccessManagementTracker,
    private val shouldShowNewRequestAlertUseCase: ShouldShowNewRequestAlertUseCase,
    private val getMultiContractEnableUseCase: GetMultiContractEnableUseCase,
    private val getMyAccountHubUseCase: GetMyAccountHubUseCase,
    private val getMembershipHexaDsmTopNavigationToggleUseCase: GetMembershipHexaDsmTopNavigationToggleUseCase,
    private val rateReviewActions: RateReviewActions,
    private val getMyAccountHubSettingsEnabledUseCase: GetMyAccountHubSettingsEnabledUseCase,
    private val settingsActions: SettingsActions,
    private val getAccountsQuantityUseCase: GetAccountsQuantityUseCase,
    private val getDisplayNameUseCase: GetDisplayNameUseCase,
) : ViewModel() {

    /**
     * Starts empty, so the greeting shows an empty name until the use case returns, or for good if
     * it fails.
     */
    private val greetingState = MutableStateFlow("")
    val greeting: StateFlow<String> = greetingState

    /**
     * Null means still loading. An empty list means loaded with no cell shown, which the fragment
     * renders while null does not.
     */
    private val cellsState = MutableStateFlow<List<MyAccountCellViewModel>?>(null)

    /** The cells to show, null while they load. */
    val cells: StateFlow<List<MyAccountCellViewModel>?> = cellsState

    init {
        // All steps run in one coroutine in sequence, so a slow cell delays publishing the whole
        // list.
        viewModelScope.launch {
            // A failure leaves the greeting empty and is logged under TAG.
            runCatching { greetingState.value = getDisplayNameUseCase() }
                .onFailure { analyticsLogger.logError(TAG, it.message, it) }
            // first() reads the feature flag once, so a later change does not re-run this query.
            if (getAccessManagementFeatureEnabledUseCase.isEnabled().first()) {
                getAccessManagementPendingRequestsQuantityUseCase(false)
            }
            // Every cell loads before any isShown check, because a cell's visibility may depend on
            // what its load read.
            cellViewModels.forEach { cell ->
                runCatching { cell.load() }.onFailure { analyticsLogger.logError(TAG, it.message, it) }
            }
            // Keeps the factory's order. For example, if only CreditViewModel and CouponsViewModel
            // return true, the list is Credit then Coupons.
            cellsState.value = cellViewModels.filter { it.isShown() }
        }
    }

    fun onSettingsClick() {
        // The same "settings" option is tracked on every tap before the page opens.
        tracker.trackOptionClicked(SETTINGS)
        settingsActions.setSettings(false)
    }

    /**
     * A link's direction: the settings and notification preferences through the settings, any
     * other on the shown cell whose section it names; the account page itself is the hub.
     */
    fun openDeepLink(fragment: Fragment, deepLinkDirection: String) {
        when (android.net.Uri.parse(deepLinkDirection).path?.trimEnd('/')) {
            SETTINGS_PATH -> settingsActions.setSettings(false)
            NOTIFICATION_PREFERENCES_PATH -> settingsActions.setSettings(true)
            else -> cells.value.orEmpty().firstOrNull { it.answers(deepLinkDirection) }
                ?.onClick(fragment, deepLinkDirection)
        }
    }

    private companion object {
        /**
         * Log tag for the init failures above.
         */
        const val TAG = "MyAccountHub"
        const val SETTINGS = "settings"
        /**
         * Compared with the parsed path only, so the host and any query string do not affect the
         * match.
         */
        const val SETTINGS_PATH = "/customer/account/settings"
        const val NOTIFICATION_PREFERENCES_PATH = "/customer/notification-preferences"
    }
}
