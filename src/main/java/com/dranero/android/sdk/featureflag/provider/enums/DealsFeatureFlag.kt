/*
 * Holds a single flag under moduleKey "deals_configuration", where defaultValue defaults to true
 * rather than the false used by most sibling enums.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class DealsFeatureFlag(
    override val moduleKey: String = "deals_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = true,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * This is the module switch: it uses key "enabled", isFeature false and an empty feature, and
     * it defaults to true.
     */
    MODULE(
        explanation = "Enabled Deals Module",
        defaultValue = true,
        key = "enabled",
        isFeature = false
    )
}
