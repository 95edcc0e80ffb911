package com.dranero.account.orchestrator.ui.menu_items

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.R
import com.dranero.account.orchestrator.navigation.MyAccountExternalActions
import com.dranero.account.orchestrator.trackers.MyAccountTracker
import com.dranero.account.orchestrator.ui.MyAccountCellViewModel
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.featureflag.provider.enums.MiNegocioFeatureFlag
import unnamed.AnalyticsLogger
import unnamed.FeatureFlagProvider

/**
 * Mi Negocio (the POC's insights), while its module is on. The user's repository and the base app
 * actions are the module's for the section's own page, not in this build.
 */
class MiNegocioViewModel(
    private val featureFlagProvider: FeatureFlagProvider,
    private val myAccountExternalActions: MyAccountExternalActions,
    private val tracker: MyAccountTracker,
    private val analyticsLogger: AnalyticsLogger,
    private val userRepository: UserRepository,
    private val baseAppActions: BaseAppActions,
) : MyAccountCellViewModel(R.string.my_account_mi_negocio) {

    override fun isShown(): Boolean = featureFlagProvider.isFeatureEnabled(MiNegocioFeatureFlag.MODULE)

    override fun onClick(fragment: Fragment, deepLinkDirection: String?) {
        tracker.trackOptionClicked("mi_negocio")
        runCatching { myAccountExternalActions.goToMiNegocio() }
            .onFailure { analyticsLogger.logError("MiNegocio", it.message, it) }
    }
}
