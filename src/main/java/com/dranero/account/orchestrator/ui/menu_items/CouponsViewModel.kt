/*
 * A hub cell for coupons. It is shown only when the hub configuration's coupons block is present
 * and enabled. A tap tracks the choice and asks the external actions to open coupons. It declares
 * no deep-link paths, so answers is always false and openDeepLink never routes a link to it.
 */
package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubUseCase
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/**
 * The coupons, while the hub's coupons block is on: the coupons page (actionOpenCoupons). The flags
 * and the user's repository are the module's; the page reads its own.
 */
class CouponsViewModel(
    private val getMyAccountHubUseCase: GetMyAccountHubUseCase,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val featureFlagProvider: FeatureFlagProvider,
    private val userRepository: UserRepository,
) : MyAccountCellViewModel(R.string.my_account_coupons) {

    /**
     * A null configuration or a missing coupons block counts as hidden, since only an explicit
     * true passes.
     */
    override fun isShown(): Boolean = getMyAccountHubUseCase()?.coupons?.isEnabled == true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("coupons")
        // A thrown navigation error is logged under "Coupons" and swallowed, so the tap then shows
        // nothing.
        runCatching { myAccountExternalActions.goToCoupons() }
            .onFailure { analyticsLogger.logError("Coupons", it.message, it) }
    }
}
