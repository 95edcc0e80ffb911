/*
 * Gathers the Koin modules for logging, network, analytics, feature flags, suggested orders, data
 * consent, media and actions into one list, concatenated in that order.
 */
package unnamed

import com.dranero.android.sdk.actions.di.SdkActionsModules
import com.dranero.android.sdk.analytics.di.SDKAnalyticsModuleDI
import com.dranero.android.sdk.dataconsent.di.SDKDataConsentModuleDI
import com.dranero.android.sdk.featureflag.di.SDKFeatureFlagsModuleDI
import com.dranero.android.sdk.log.di.SdkLogsModuleDI
import com.dranero.android.sdk.media.di.SDKMediaModuleDI
import com.dranero.android.sdk.network.di.SDKNetworkModuleDI
import org.koin.core.module.Module

internal object SdkModules {

    /**
     * Evaluated once, when the object is first accessed, and the same list is then shared by every
     * caller.
     */
    val modules: List<Module> = (
        SdkLogsModuleDI.module + SDKNetworkModuleDI.module
            + SDKAnalyticsModuleDI.module
            + SDKFeatureFlagsModuleDI.modules
        ) + SuggestedOrderModules.modules +
            SDKDataConsentModuleDI.get() +
            SDKMediaModuleDI.get() +
            SdkActionsModules.modules
}
