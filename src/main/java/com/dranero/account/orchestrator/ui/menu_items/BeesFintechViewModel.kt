package com.dranero.account.orchestrator.ui.menu_items

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubUseCase
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider
import java.lang.ref.WeakReference

/**
 * The bank (the wallet, or the bank app's store page), while the hub's fintech block is on; it
 * opens on the context it holds weakly. The flags and the user's repository are the module's for
 * the bank's own page, not in this build.
 */
class BeesFintechViewModel(
    private val getMyAccountHubUseCase: GetMyAccountHubUseCase,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val featureFlagProvider: FeatureFlagProvider,
    private val userRepository: UserRepository,
    private val context: WeakReference<Context>,
) : MyAccountCellViewModel(R.string.my_account_bees_bank) {

    override fun isShown(): Boolean = getMyAccountHubUseCase()?.fintech?.isEnabled == true

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("bees_bank")
        runCatching { myAccountExternalActions.goToBeesBank(context.get() ?: fragment.requireContext()) }
            .onFailure { analyticsLogger.logError("BeesFintech", it.message, it) }
    }
}
