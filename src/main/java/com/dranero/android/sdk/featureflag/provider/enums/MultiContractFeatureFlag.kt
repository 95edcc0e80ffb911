/*
 * Holds one flag under moduleKey "multicontract_configuration", and every entry defaults to false.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class MultiContractFeatureFlag(
    override val moduleKey: String = "multicontract_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Overrides key to "enabled" but keeps the default isFeature true and an empty feature.
     */
    MULTI_CONTRACT_ENABLED(
        key = "enabled",
        explanation = "Multi Contract Enable",
        defaultValue = false
    )
}
