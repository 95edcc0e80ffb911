/*
 * Groups account data, feature flags, a PO number and a Long PO date.
 */
package unnamed

import com.dranero.android.checkout.entity.remoteconfig.FeatureFlags

data class PoNumberViewData(
    val accountCommons: AccountCommons,
    val featureFlags: FeatureFlags,
    val poNumber: String,
    val poDate: Long
)
