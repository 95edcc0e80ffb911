/*
 * Holds one module-level flag under moduleKey "insights_configuration" and follows the same
 * pattern as the other single-module enums.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class InsightsFeatureFlag(
    override val moduleKey: String = "insights_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Passes key "enabled" and isFeature false with no feature name, and repeats the false
     * default.
     */
    MODULE(
        explanation = "Insights enabled module",
        defaultValue = false,
        key = "enabled",
        isFeature = false
    )
}
