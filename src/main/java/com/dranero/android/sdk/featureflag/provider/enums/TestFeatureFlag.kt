/*
 * Enumerates the single test flag under module key "test_feature_2".
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class TestFeatureFlag(
    override val moduleKey: String = "test_feature_2",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Uses key "enabled" with an empty feature, isFeature false and a default of false.
     */
    MODULE(explanation = "Optimizely Test", defaultValue = false, key = "enabled", isFeature = false),
}
