/*
 * Enumerates the single digital services flag under module key "digital_services_configuration".
 * The constructor defaults are key "configs", an empty feature and explanation, a false default
 * value and isFeature true.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

enum class ServicesFeatureFlag(
    override val moduleKey: String = "digital_services_configuration",
    override val key: String = "configs",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val isFeature: Boolean = true,
) : FeatureFlag2 {
    SERVICES_ENABLED(key = "enabled", explanation = "Digital Services Enable", defaultValue = false)
}
