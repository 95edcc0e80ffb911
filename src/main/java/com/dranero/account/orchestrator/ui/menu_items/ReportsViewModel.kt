/*
 * Menu cell that is always shown. A click records the "reports" option with the tracker, then asks
 * the external actions to open the reports web view.
 */
package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel

/** The reports (their signed web page). */
class ReportsViewModel(
    private val tracker: MyAccountTracker,
    private val myAccountExternalActions: MyAccountExternalActions,
) : MyAccountCellViewModel(R.string.my_account_reports) {

    override fun isShown(): Boolean = true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        // Tracking comes first, so the click is counted even if opening the web view then throws.
        tracker.trackOptionClicked("reports")
        myAccountExternalActions.goToReportsWebView()
    }
}
