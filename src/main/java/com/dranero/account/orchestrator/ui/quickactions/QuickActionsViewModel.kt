/*
 * Hub cell that is always shown. A click records "quick_action_cart" with the tracker, then asks
 * the external actions to open the cart.
 */
package com.dranero.account.orchestrator.ui.quickactions

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import unnamed.AnalyticsLogger

/** The hub's quick action: back to the cart. */
class QuickActionsViewModel(
    private val myAccountExternalActions: MyAccountExternalActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
) : MyAccountCellViewModel(R.string.my_account_quick_action_cart) {

    override fun isShown(): Boolean = true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("quick_action_cart")
        // runCatching keeps a failure to open the cart from escaping the click. The throwable and
        // its message go to the analytics logger, tagged "QuickActions".
        runCatching { myAccountExternalActions.goToCart() }
            .onFailure { analyticsLogger.logError("QuickActions", it.message, it) }
    }
}
