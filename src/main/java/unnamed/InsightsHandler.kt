package unnamed

import com.dranero.android.sdk.actions.modules.baseapp.BaseAppActions
import com.dranero.android.sdk.featureflag.provider.enums.InsightsFeatureFlag

/**
 * Opens the POC insights (the bottom menu's insights tab, the /insights deeplink, my account)
 * while the insights module is switched on.
 */
class InsightsHandler(
    private val baseAppActions: BaseAppActions,
    private val sdkFeatureFlags: FeatureFlagProvider
) {

    fun openInsights(isSingleTop: Boolean = false) {
        open(isSingleTop, null)
    }

    /**
     * url is the insights page to show, or null for the insights home.
     */
    fun open(isSingleTop: Boolean, url: String?) {
        if (sdkFeatureFlags.isFeatureEnabled(InsightsFeatureFlag.MODULE)) {
            baseAppActions.openInsights(url = url)
        }
    }
}
