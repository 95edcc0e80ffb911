package com.dranero.account.orchestrator.ui.accountsreceivable

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.featureflag.provider.enums.InvoicesFeatureFlag
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider
import unnamed.MainNavDirections
import unnamed.navigateSafely

/**
 * Accounts receivable: the unpaid invoices, shown while the invoices module offers them; it opens
 * the invoices. The user's repository is the module's for the section's own page, not in this build.
 */
class AccountsReceivableItemViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val navController: NavController,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val userRepository: UserRepository,
) : MyAccountCellViewModel(R.string.my_account_accounts_receivable) {

    override fun isShown(): Boolean =
        featureFlagProvider.isFeatureEnabled(InvoicesFeatureFlag.MODULE) &&
            featureFlagProvider.isFeatureEnabled(InvoicesFeatureFlag.IS_UNPAID_ENABLE)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("accounts_receivable")
        runCatching { navController.navigateSafely(MainNavDirections.toInvoices()) }
            .onFailure { analyticsLogger.logError("AccountsReceivable", it.message, it) }
    }
}
