package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel

/**
 * Help and support: the support section, started first; a link's direction (a new request, the
 * requests history) goes to the section, which opens it.
 */
class HelpAndSupportViewModel(
    private val tracker: MyAccountTracker,
    private val helpAndSupportActions: HelpAndSupportActions,
    private val myAccountExternalActions: MyAccountExternalActions,
) : MyAccountCellViewModel(
    R.string.my_account_help_and_support,
    "/support", "/support/requests/new", "/support/requests/history", "/support/requests/view"
) {

    override fun isShown(): Boolean = true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("help_and_support")
        helpAndSupportActions.initializer()
        myAccountExternalActions.goToCustomerSupport(deepLinkDirection)
    }
}
