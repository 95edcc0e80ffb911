package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import unnamed.AnalyticsLogger
import unnamed.AppNavigationActions
import unnamed.FeatureFlagProvider
import unnamed.navigateSafely

/**
 * The order history (the open and completed orders), with a link's direction; the external
 * actions and flags are the module's for the orders carousel, not in this build.
 */
class OrderListViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val navController: NavController,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val myAccountExternalActions: MyAccountExternalActions,
) : MyAccountCellViewModel(R.string.my_account_orders, "/sales/order/history") {

    override fun isShown(): Boolean = true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("orders")
        runCatching { navController.navigateSafely(AppNavigationActions.actionHubHomeToOrder(deepLinkDirection)) }
            .onFailure { analyticsLogger.logError("OrderList", it.message, it) }
    }
}
