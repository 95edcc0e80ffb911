/*
 * A cell of the account menu, labelled with the services string, that is listed only while the
 * services feature flag is on. A tap records the "services" option click and then asks the base
 * app to open the store. A failure while opening is caught and logged instead of being thrown.
 */
package com.dranero.customer_services.ui.servicescard

import android.content.Context
import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.core.usecase.GetMultiContractEnableUseCase
import com.dranero.account.orchestrator.core.usecase.GetMyAccountHubUseCase
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.featureflag.provider.enums.ServicesFeatureFlag
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/**
 * The digital services (the partners' stores), while their flag is on. The rest is the module's
 * for the services card's featured partners, whose models and page are not in this build.
 */
class ServicesViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val baseAppActions: BaseAppActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val userRepository: UserRepository,
    private val getMultiContractEnableUseCase: GetMultiContractEnableUseCase,
    private val getMyAccountHubUseCase: GetMyAccountHubUseCase,
    private val context: Context,
) : MyAccountCellViewModel(R.string.my_account_services) {

    /**
     * The flag is read on each call, so the cell follows the flag's current value.
     */
    override fun isShown(): Boolean = featureFlagProvider.isFeatureEnabled(ServicesFeatureFlag.SERVICES_ENABLED)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        // The click is tracked before the store opens, so it is counted even when opening fails.
        tracker.trackOptionClicked("services")
        // The store is opened with a null argument. Any exception from openStore goes to the
        // logger under the "Services" tag, with its message and cause.
        runCatching { baseAppActions.openStore(null) }
            .onFailure { analyticsLogger.logError("Services", it.message, it) }
    }
}
