/*
 * Declares flags under moduleKey "invoices_configuration". A module entry uses key "enabled" with
 * isFeature false, and a feature entry keeps key "configs".
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class InvoicesFeatureFlag(
    override val moduleKey: String = "invoices_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    MODULE(
        explanation = "Enabled Invoice Module",
        defaultValue = false,
        key = "enabled",
        isFeature = false
    ),
    /**
     * Keeps key "configs" and isFeature true, and is identified by the feature name
     * "unpaidEnabled".
     */
    IS_UNPAID_ENABLE(
        feature = "unpaidEnabled",
        explanation = "Enabled Unpaid",
        defaultValue = false
    ),
}
