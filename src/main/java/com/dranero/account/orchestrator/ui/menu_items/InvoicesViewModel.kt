/*
 * Menu cell for invoices. Its visibility follows the invoices module flag, and a click moves the
 * host's NavController to the invoices destination. There is no tracking event and no call to the
 * external actions.
 */
package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.sdk.featureflag.provider.enums.InvoicesFeatureFlag
import unnamed.FeatureFlagProvider
import unnamed.MainNavDirections
import unnamed.navigateSafely

/** The invoices, while the invoices module is on. */
class InvoicesViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val navController: NavController,
) : MyAccountCellViewModel(R.string.my_account_invoices, "/invoices") {

    /**
     * The flag is queried on every call, and nothing is cached here.
     */
    override fun isShown(): Boolean = featureFlagProvider.isFeatureEnabled(InvoicesFeatureFlag.MODULE)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        navController.navigateSafely(MainNavDirections.toInvoices())
    }
}
